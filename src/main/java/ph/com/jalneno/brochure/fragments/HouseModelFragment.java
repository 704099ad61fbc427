package ph.com.jalneno.brochure.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fivehundredpx.android.blur.BlurringView;

import mehdi.sakout.fancybuttons.FancyButton;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.activities.HouseModelVideoActivity;
import ph.com.jalneno.brochure.activities.PanoramaActivity;
import ph.com.jalneno.brochure.adapter.HouseFeaturesAdapter;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHouseModel;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilFileExtension;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class HouseModelFragment extends Fragment {

    ImageView mImgvCover, mImgCoverScale;
    ImageView mImgvFlrPlan;
    JalnenoApp jalnenoApp;
    public ZoomView mZoomView;
    private String mAppDirectory;
    private RecyclerView mRecyclerViewHouseFeature;
    private FancyButton mBtn_view360;
    /**
     * Rebuilt on every click, so it only ever holds the most recent launch.
     */
    private Intent intentView360;
    private HouseFeaturesAdapter mHouseFeatureAdapter;
    private TextView mTxtvModelName, mTxtSqm1, mTxtSqm2, mTxtSqm3;
    private TextView mTxtvFlrModel, mTxtvLotModelIn, mTxtvLotModelEnd;
    private TextView mTxtvLotAreaEnd, mTxtvLotAreaInner, mTxtvFlrArea, mTxtvFlrFeature;
    private TextView mTxtvPageNo;
    /**
     * Set once in onCreate and read by both onCreateView and the click listener.
     */
    private ObjGetResultHouseModel mModelData;
    private int mBrochureId, mPage;
    private DbController mDbController;
    private String mPropertyName;
    private Context mContext = getActivity();
    private BlurringView mBlurringView;

    /**
     * Both branches pass the same two extras, "propertyName" and "mediaUrl"; only the target
     * activity differs. The button is only visible when the video URL is non-empty, as set in
     * onCreateView.
     */
    View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The same getVideoUrl value is used both as a video path and as a panorama source;
            // the file extension decides which screen opens.
            if(UtilFileExtension.isVideoFile(mModelData.getVideoUrl())) {
                intentView360 = new Intent(getActivity(), HouseModelVideoActivity.class);
                intentView360.putExtra("propertyName", mPropertyName);
                intentView360.putExtra("mediaUrl", mModelData.getVideoUrl());
                getActivity().startActivity(intentView360);
            }else {
                intentView360 = new Intent(getActivity(), PanoramaActivity.class);
                intentView360.putExtra("propertyName", mPropertyName);
                intentView360.putExtra("mediaUrl", mModelData.getVideoUrl());
                getActivity().startActivity(intentView360);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An arguments bundle is required here; a missing brochureId or pageNo falls back to 0.
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId",0);
        mPage = getArguments().getInt("pageNo",0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();
        // The house model is looked up by brochure id, not by page number.
        mModelData = mDbController.getHous(mBrochureId);
        mAppDirectory = "file://"+UtilAppDirectory.getApplicationDirectory(getContext())+ "/" + mPropertyName + "/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_model, container, false);

        mZoomView = rootView.findViewById(R.id.zoomv_about);
        // While the view is zoomed, page swiping is disabled so that drags pan the image.
        mZoomView.setOnZoomNormalListener(zoomNormalListener);

        mImgvCover = rootView.findViewById(R.id.imgv_housemodel);
        mImgCoverScale = rootView.findViewById(R.id.imgv_housemodel_scale);
        mImgvFlrPlan = rootView.findViewById(R.id.imgv_flr_plan);
        mBtn_view360 = rootView.findViewById(R.id.btn_view360);

        mTxtvModelName = rootView.findViewById(R.id.txtv_model_name);
        mTxtSqm1 = rootView.findViewById(R.id.txtv_sqm1);
        mTxtSqm2 = rootView.findViewById(R.id.txtv_sqm2);
        mTxtSqm3 = rootView.findViewById(R.id.txtv_sqm3);

        mTxtvFlrModel = rootView.findViewById(R.id.txtv_model_flr_area);
        mTxtvLotModelIn = rootView.findViewById(R.id.txtv_model_lot_area_in);
        mTxtvLotModelEnd = rootView.findViewById(R.id.txtv_model_lot_area_end);
        mTxtvFlrArea = rootView.findViewById(R.id.txtv_flr_area);
        mTxtvLotAreaInner = rootView.findViewById(R.id.txtv_lot_area_in);
        mTxtvLotAreaEnd = rootView.findViewById(R.id.txtv_lot_area_end);
        mTxtvFlrFeature = rootView.findViewById(R.id.txtv_house_features);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);
        mTxtvPageNo.setText(String.valueOf(mPage));
        mBlurringView = rootView.findViewById(R.id.blurring_view);


        mTxtvModelName.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.NUNITO_REGULAR));
        mTxtSqm1.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtSqm2.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtSqm3.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtvFlrModel.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR),Typeface.BOLD);
        mTxtvLotModelIn.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR),Typeface.BOLD);
        mTxtvLotModelEnd.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR),Typeface.BOLD);
        mTxtvFlrArea.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtvLotAreaInner.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtvLotAreaEnd.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.AVENIR));
        mTxtvFlrFeature.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.NUNITO_REGULAR));

        mBtn_view360.setOnClickListener(btnListener);


        mTxtvModelName.setText(mModelData.getName());
        mTxtvFlrModel.setText(String.valueOf(mModelData.getFloorArea()));
        mTxtvLotModelIn.setText(String.valueOf(mModelData.getLotAreaInner()));
        mTxtvLotModelEnd.setText(String.valueOf(mModelData.getLotAreaEnd()));

        //Get intrinsic height and width of the placeholder drawables
        int heightCover= mImgvCover.getDrawable().getIntrinsicHeight();
        int widthCover= mImgvCover.getDrawable().getIntrinsicWidth();
        // Glide decodes the image at the placeholder's intrinsic pixel size, so the loaded image
        // keeps the size the layout was designed around. These sizes must be read before Glide
        // replaces the drawables.
        RequestOptions CoverOptions=new RequestOptions().override(widthCover, heightCover);


        int heightFlr= mImgvFlrPlan.getDrawable().getIntrinsicHeight();
        int widthFlr= mImgvFlrPlan.getDrawable().getIntrinsicWidth();
        RequestOptions flrOptions = new RequestOptions().override(widthFlr, heightFlr);

        // Only the file name is taken from the remote URL; the image is read from the property's
        // local folder. The same cover is loaded into both cover views with identical options.
        Glide.with(getActivity())
                .load(mAppDirectory+ UtilImage.getImageNameFromUrl(mModelData.getImageUrl()))
                .apply(CoverOptions)
                .into(mImgvCover);
        Glide.with(getActivity())
                .load(mAppDirectory+UtilImage.getImageNameFromUrl(mModelData.getImageUrl()))
                .apply(CoverOptions)
                .into(mImgCoverScale);
        Glide.with(getActivity())
                .load(mAppDirectory+UtilImage.getImageNameFromUrl(mModelData.getFloorPlanUrl()))
                .apply(flrOptions)
                .into(mImgvFlrPlan);

        // An empty URL hides the button with INVISIBLE, which keeps its space in the layout.
        if (mModelData.getVideoUrl().equals("")){
            mBtn_view360.setVisibility(View.INVISIBLE);
        }else{
            mBtn_view360.setVisibility(View.VISIBLE);
        }

        // The null check must come first, because comparing with 0 unboxes the Integer. A null or
        // 0 value hides the value, its label and its sqm unit together.
        if (mModelData.getLotAreaEnd() == null || mModelData.getLotAreaEnd() == 0){
            mTxtvLotModelEnd.setVisibility(View.GONE);
            mTxtvLotAreaEnd.setVisibility(View.GONE);
            mTxtSqm3.setVisibility(View.GONE);
        }

        mRecyclerViewHouseFeature = rootView.findViewById(R.id.recyclerview_housefeatures);
        // Features are fetched by the house model's own id, which was obtained through the
        // brochure id.
        mHouseFeatureAdapter = new HouseFeaturesAdapter(mDbController.getFeat(mModelData.getId()),getActivity());
        // Two columns, so for example five features fill three rows.
        mRecyclerViewHouseFeature.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mRecyclerViewHouseFeature.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewHouseFeature.setAdapter(mHouseFeatureAdapter);

        mHouseFeatureAdapter.notifyDataSetChanged();


        // The blur draws from the cover container, so it shows whatever Glide loads into the cover
        // views.
        mBlurringView.setBlurredView(rootView.findViewById(R.id.rlayout_imgcover));

        return rootView;
    }

    /**
     * Writes to a static field of the viewer activity, so that activity's view pager must already
     * exist when a zoom event fires.
     */
    ZoomView.ZoomNormalListener zoomNormalListener = new ZoomView.ZoomNormalListener() {
        @Override
        public void onZoomNormal() {
            BrochuresViewerActivity.viewPager.setPagingEnabled(true);
        }

        @Override
        public void onZoomed() {
            BrochuresViewerActivity.viewPager.setPagingEnabled(false);
        }
    };
}
