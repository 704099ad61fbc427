/*
 * Shows the catalogue title page from the brochure's stored data, with a logo and background
 * loaded from the property's local image folder. onCreate reads the property name, brochure id and
 * page number from the fragment arguments and fetches the matching record from the database
 * controller. onCreateView applies fonts and text and starts the Glide image loads. The shared
 * zoom listener turns off the viewer's paging while the page is zoomed.
 */
package ph.com.jalneno.brochure.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHmi;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class CatalogueFragment extends Fragment {

    ImageView mImgvBg;
    ImageView mImgvLogo;
    TextView mTxtvTitle;
    TextView mTxtvSeries;
    TextView mTxtvSubtitle;
    ObjGetResultHmi mHmiData;
    private DbController mDbController;
    JalnenoApp jalnenoApp;
    private String mPropertyName, mAppDirectory;
    public ZoomView mZoomView;
    private int mBrochureId, mPage;
    private Context mContext = getActivity();

    /**
     * Stops pager swipes while zoomed and turns them back on at normal scale. It acts on the
     * viewer activity's static pager.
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
        // Arguments must be present. A missing brochure id or page number defaults to 0.
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId", 0);
        // The page number is read here, but this page puts it in no view.
        mPage = getArguments().getInt("pageNo", 0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();

        // Used without a null check in onCreateView.
        mHmiData = mDbController.getHmi(mBrochureId);

        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(getContext()) + "/" + mPropertyName + "/";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_catalogue, container, false);


        mZoomView = rootView.findViewById(R.id.zoomv_about);
        mZoomView.setOnZoomNormalListener(zoomNormalListener);

        mImgvLogo = rootView.findViewById(R.id.imgv_jalneno_logo);
        mImgvBg = rootView.findViewById(R.id.imgv_background);

        mTxtvTitle = rootView.findViewById(R.id.txtv_easy_home);
        mTxtvSeries = rootView.findViewById(R.id.txtv_series);
        mTxtvSubtitle = rootView.findViewById(R.id.txtv_sub_title_catalogue);

        mTxtvTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        // The series label gets only a font, so its text stays as set in the layout.
        mTxtvSeries.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        mTxtvSubtitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.LIBREBASKERVILLE_ITALIC));

        mTxtvTitle.setText(mHmiData.getTitle());
        // The subtitle view shows the record's description field.
        mTxtvSubtitle.setText(mHmiData.getDescription());

        // Decode sizes come from the layout's placeholder drawables, which must be set or this
        // throws.
        int heightLogo = mImgvLogo.getDrawable().getIntrinsicHeight();
        int widthLogo =  mImgvLogo.getDrawable().getIntrinsicWidth();
        RequestOptions roLogo = new RequestOptions().override(widthLogo, heightLogo);

        int heightBg = mImgvBg.getDrawable().getIntrinsicHeight();
        int widthBg =  mImgvBg.getDrawable().getIntrinsicWidth();
        RequestOptions roImg = new RequestOptions().override(widthBg, heightBg);

        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mHmiData.getLogoUrl()))
                .apply(roLogo).into(mImgvLogo);
        // The background file name is taken from the record's background image URL and read from
        // the local folder.
        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mHmiData.getBackgroundImageUrl()))
                .apply(roImg).into(mImgvBg);

        return rootView;
    }
}
