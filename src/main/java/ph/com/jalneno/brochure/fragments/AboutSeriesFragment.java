/*
 * Shows one brochure page about a series, filled from locally stored series data and images.
 * onCreate reads the property name, brochure id and page number from the fragment arguments. It
 * then loads the series record from the app's database controller and builds a file URL prefix for
 * the property's local image folder. onCreateView inflates the layout, applies fonts and text, and
 * has Glide load the logo and background images from that folder. A zoom listener links this
 * page's ZoomView to the viewer's shared pager, so that paging is off while the page is zoomed.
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
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSeries;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class AboutSeriesFragment extends Fragment {

    private String mPropertyName, mAppDirectory;
    private int mBrochureId, mPage;
    private Context mContext = getActivity();
    TextView mTxtvAboutSeries;
    TextView mTxtvSeriesSubTitle;
    TextView mTxtvSeriesTitle;
    TextView mTxtvSeriesDesc;
    TextView mTxtvPageNo;
    ImageView mImgvBg;
    ImageView mImgLogo;
    public ZoomView mZoomView;
    ObjGetResultSeries mSeriesData;
    private DbController mDbController;
    JalnenoApp jalnenoApp;

    /**
     * Turns off pager swipes while zoomed, so drags pan the zoomed page instead of changing pages.
     * Swipes come back once the zoom returns to normal. The pager is a static field on the viewer
     * activity, so this page must be shown inside that activity.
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
        // Arguments must be set before the fragment is created, or getArguments() returns null and
        // this throws. A missing brochure id or page number falls back to 0.
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId", 0);
        mPage = getArguments().getInt("pageNo", 0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();

        // Read once per creation. onCreateView dereferences it without a check, so a null from the
        // database would crash there.
        mSeriesData = mDbController.getSeries(mBrochureId);

        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(getContext()) + "/" + mPropertyName + "/";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_series, container, false);


        mZoomView = rootView.findViewById(R.id.zoomv_about);
        mZoomView.setOnZoomNormalListener(zoomNormalListener);

        mImgLogo = rootView.findViewById(R.id.imgv_jalneno_logo);
        mImgvBg = rootView.findViewById(R.id.imgv_left_cover);

        mTxtvSeriesTitle = rootView.findViewById(R.id.txtv_title);
        mTxtvSeriesSubTitle = rootView.findViewById(R.id.txtv_sub_title);
        mTxtvAboutSeries = rootView.findViewById(R.id.txtv_about_series);
        mTxtvSeriesDesc = rootView.findViewById(R.id.txtv_series_description);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);

        mTxtvPageNo.setText(String.valueOf(mPage));

        mTxtvSeriesTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        mTxtvSeriesSubTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.LIBREBASKERVILLE_ITALIC));
        mTxtvAboutSeries.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvSeriesDesc.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));

        mTxtvSeriesTitle.setText(mSeriesData.getTitle());
        mTxtvSeriesSubTitle.setText(mSeriesData.getSubtitle());
        mTxtvSeriesDesc.setText(mSeriesData.getDescription());

        // Decode size comes from the placeholder drawable set in the layout. If the layout gives
        // that view no drawable, getDrawable() is null and this throws.
        int heightLogo = mImgLogo.getDrawable().getIntrinsicHeight();
        int widthLogo =  mImgLogo.getDrawable().getIntrinsicWidth();
        RequestOptions roLogo = new RequestOptions().override(widthLogo, heightLogo);

        int heightBg = mImgvBg.getDrawable().getIntrinsicHeight();
        int widthBg =  mImgvBg.getDrawable().getIntrinsicWidth();
        RequestOptions roImg = new RequestOptions().override(widthBg, heightBg);

        // Only the file name part of the stored URL is kept and loaded from the local property
        // folder. The file must already exist there.
        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mSeriesData.getLogoUrl()))
                .apply(roLogo).into(mImgLogo);
        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mSeriesData.getImageUrl()))
                .apply(roImg).into(mImgvBg);

        return rootView;
    }
}
