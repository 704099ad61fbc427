/*
 * Shows the brochure cover page with project headline, description, images and an amenities list,
 * all read from the local database. onCreate reads the property name, brochure id and page number
 * from the fragment arguments and loads the about-project record for the brochure. onCreateView
 * binds text and fonts. It loads the cover and logo files from the property's local folder through
 * Glide, then fills a vertical RecyclerView with amenities. A zoom listener turns off paging on
 * the viewer's shared pager while the page is zoomed.
 */
package ph.com.jalneno.brochure.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.adapter.AmenitiesAdapter;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultAboutProject;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class BrochureCoverFragment extends Fragment {

    private TextView mTxtvAboutProject;
    private TextView mTxtvProjectDesc;
    private TextView mTxtvTitle;
    private TextView mTxtvSubTitle;
    private TextView mTxtvAmenities;
    private TextView mTxtvPageNo;
    private ImageView mImgvCover;
    private ImageView mImgvLogo;
    private RecyclerView mRecyclerView;
    private AmenitiesAdapter mAmenitiesAdapter;
    private ObjGetResultAboutProject mAbtProj;
    JalnenoApp jalnenoApp;
    private DbController mDbController;
    private String mPropertyName, mAppDirectory;
    private int mBrochureId, mPage;
    private Context mContext = getActivity();
    public ZoomView mZoomView;

    /**
     * While this page is zoomed, the shared static pager in the viewer activity stops paging, so
     * drags pan the page instead. Paging comes back when the zoom returns to normal.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are required. A missing brochure id or page number reads as 0.
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId", 0);
        mPage = getArguments().getInt("pageNo", 0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();

        // The record is dereferenced without a check in onCreateView and again for the amenities
        // lookup, so a null result crashes there.
        mAbtProj = mDbController.getAboutProj(mBrochureId);

        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(getContext()) + "/" + mPropertyName + "/";
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_brochure_cover, container, false);



        mZoomView = rootView.findViewById(R.id.zoomv_about);
        mZoomView.setOnZoomNormalListener(zoomNormalListener);

        mImgvCover = rootView.findViewById(R.id.imgv_left_cover);
        mImgvLogo = rootView.findViewById(R.id.imgv_jalneno_logo);

        mTxtvTitle = rootView.findViewById(R.id.txtv_title_brochure);
        mTxtvSubTitle = rootView.findViewById(R.id.txtv_sub_title_brochure);
        mTxtvAboutProject = rootView.findViewById(R.id.txtv_about_proj);
        mTxtvProjectDesc = rootView.findViewById(R.id.txtv_proj_description);
        mTxtvAmenities = rootView.findViewById(R.id.txtv_amenities_proj);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);

        mTxtvPageNo.setText(String.valueOf(mPage));

        mTxtvTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        mTxtvSubTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.LIBREBASKERVILLE_ITALIC));
        mTxtvAboutProject.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvProjectDesc.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvAmenities.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));

        mTxtvTitle.setText(mAbtProj.getHeadline());
        mTxtvSubTitle.setText(mAbtProj.getSubheadline());
        mTxtvProjectDesc.setText(mAbtProj.getDescription());

        // Logs the remote paths at error level. The images themselves are loaded from local files
        // further down.
        Log.e("BrochureCoverFragment", "http://www.brochure-cms.example/cms/" + mAbtProj.getImageUrl());
        Log.e("BrochureCoverFragment", "http://www.brochure-cms.example/cms/" + mAbtProj.getLogoUrl());

        int heightImgUrl = mImgvCover.getDrawable().getIntrinsicHeight();
        int widthImgUrl =  mImgvCover.getDrawable().getIntrinsicWidth();
        // Target size is the intrinsic size of the layout's placeholder drawable, so that drawable
        // must exist. dontAnimate makes the image replace the placeholder without a transition.
        RequestOptions roImgUrl = new RequestOptions().override(widthImgUrl, heightImgUrl).dontAnimate();

        int heightLogo = mImgvLogo.getDrawable().getIntrinsicHeight();
        int widthLogo =  mImgvLogo.getDrawable().getIntrinsicWidth();
        RequestOptions roLogo = new RequestOptions().override(widthLogo, heightLogo).dontAnimate();

        // Only the file name from each stored URL is used, joined to the local property folder, so
        // the files must already be downloaded there.
        Glide.with(getActivity()).load(mAppDirectory+ UtilImage.getImageNameFromUrl(mAbtProj.getImageUrl()))
                .apply(roImgUrl).into(mImgvCover);
        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mAbtProj.getLogoUrl()))
                .apply(roLogo).into(mImgvLogo);


        mRecyclerView = rootView.findViewById(R.id.recyclerview_amenities);
        // Amenities are keyed by the about-project record's id, not by the brochure id.
        mAmenitiesAdapter = new AmenitiesAdapter(mDbController.getAmenities(mAbtProj.getId()), getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAmenitiesAdapter);
        // The adapter was just attached with its list, so this only asks for a redraw.
        mAmenitiesAdapter.notifyDataSetChanged();

        return rootView;
    }
}
