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
import ph.com.jalneno.brochure.restapi.result.ObjGetResultQuote;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class ImageQuoteFragment extends Fragment {

    /**
     * Set in onCreate; onCreateView reads it without a null check.
     */
    ObjGetResultQuote mQuotData;
    ImageView mImgvQuote;
    TextView mTxtvQuote, mTxtvPageNo;
    JalnenoApp jalnenoApp;
    public ZoomView mZoomView;
    private String mPropertyName;
    private int mBrochureId, mPage;
    private DbController mDbController;
    private String mAppDirectory;
    private Context mContext = getActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; a missing int value defaults to 0.
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId",0);
        mPage = getArguments().getInt("pageNo",0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();
        mQuotData = mDbController.getQuote(mBrochureId);
        mAppDirectory = "file://"+UtilAppDirectory.getApplicationDirectory(getContext())+ "/" + mPropertyName + "/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_quote, container, false);


        mZoomView = rootView.findViewById(R.id.zoomv_about);
        mZoomView.setOnZoomNormalListener(zoomNormalListener);

        mImgvQuote = rootView.findViewById(R.id.imgv_quot);
        mTxtvQuote = rootView.findViewById(R.id.txtv_quote);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);
        // The page number is shown as a plain integer, so 0 appears when no page was given.
        mTxtvPageNo.setText(String.valueOf(mPage));


        mTxtvQuote.setTypeface(UtilsFont.getFont(getContext(),UtilsFont.LIBREBASKERVILLE_ITALIC));
        // Wraps the stored text in double quotes, so Home becomes "Home" on screen.
        mTxtvQuote.setText("\"" + mQuotData.getQoute() + "\"");


        //Get intrinsic height and width of the placeholder drawable
        int heightBg=mImgvQuote.getDrawable().getIntrinsicHeight();
        int widthBg=mImgvQuote.getDrawable().getIntrinsicWidth();

        // The placeholder's intrinsic size, read before Glide swaps the drawable, fixes the decode
        // size.
        RequestOptions bgOptions=new RequestOptions().override(widthBg, heightBg);


        // Only the file name from the remote URL is used, appended to the local folder prefix.
        Glide.with(getActivity())
                .load(mAppDirectory+ UtilImage.getImageNameFromUrl(mQuotData.getImageUrl()))
                .apply(bgOptions)
                .into(mImgvQuote);

        return rootView;
    }

    /**
     * Zooming disables page swipes; returning to normal zoom enables them again.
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
