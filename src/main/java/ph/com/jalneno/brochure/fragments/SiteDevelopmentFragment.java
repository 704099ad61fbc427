/*
 * Shows one site development page of a brochure, with its map, an optional video or panorama
 * button, a house model download link, and a grid and list of house model and price rows. onCreate
 * reads the fragment arguments and loads the site record from DbController, and onCreateView
 * builds every view from that record, so onCreate must run first. The download link starts a house
 * model sync through the LibraryActivity held on JalnenoApp. Zoom callbacks switch paging on the
 * static viewPager of BrochuresViewerActivity on and off, so the map can be panned without
 * changing pages.
 */
package ph.com.jalneno.brochure.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import mehdi.sakout.fancybuttons.FancyButton;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.activities.PanoramaActivity;
import ph.com.jalneno.brochure.activities.PlayVideoActivity;
import ph.com.jalneno.brochure.adapter.HouseModelAdapter;
import ph.com.jalneno.brochure.adapter.PriceAdapter;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.library.LibraryActivity;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSite;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilConnectivity;
import ph.com.jalneno.brochure.utils.UtilFileExtension;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class SiteDevelopmentFragment extends Fragment {

    JalnenoApp jalnenoApp;
    public ZoomView mZoomView;
    private ImageView mImgvMap;
    private FancyButton mBtnPlayVideo;
    private LinearLayout mLlDownload;
    private ProgressBar mPgBarLoadSyncing;
    private TextView mTxtvTitle, mTxtvSubTitle,
            mTxtvHouseModel, mTxtvIndicativePrice,
            mTxtvDownload1, mTxtvDownload2, mTxtvDownloadLink, mTxtvPageNo;

    private RecyclerView mRecyclerViewHouseModel;
    private RecyclerView mRecyclerViewIndicativePrices;

    private PriceAdapter mPriceAdapter;
    private HouseModelAdapter mHouseModelAdapter;

    private DbController mDbController;
    Intent intentPlayVideo;

    private int mPropertyId, mBrochureId, mSiteId, mPage;
    /**
     * Site record loaded in onCreate and read by onCreateView and by both click handlers; they
     * assume it is already set.
     */
    private ObjGetResultSite mSiteData;
    private String mPropertyName;

    private Context mContext = getActivity();
    private String mAppDirectory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null. propertyId falls back to 0 when absent, and brochureId
        // and pageNo fall back to 0 explicitly.
        mPropertyId = getArguments().getInt("propertyId");
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId", 0);
        mPage = getArguments().getInt("pageNo", 0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();
        // The site is looked up by brochure id, not by site id. Its own id is kept in mSiteId for
        // the video lookup and the player intent.
        mSiteData = mDbController.getSite(mBrochureId);
        mSiteId = mSiteData.getId();

        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(getContext()) + "/" + mPropertyName + "/";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_site_development, container, false);
        mZoomView = rootView.findViewById(R.id.zoomv_about);
        mZoomView.setOnZoomNormalListener(zoomNormalListener);
        mImgvMap = rootView.findViewById(R.id.imgv_map);
        mBtnPlayVideo = rootView.findViewById(R.id.btn_view360);
        mBtnPlayVideo.setOnClickListener(clickListener);
        mLlDownload = rootView.findViewById(R.id.linear_layout_downloads);
        mPgBarLoadSyncing = rootView.findViewById(R.id.pgbar_sdp);
        mTxtvTitle = rootView.findViewById(R.id.txtv_title_sdp);
        mTxtvSubTitle = rootView.findViewById(R.id.txtv_subtitle_sdp);
        mTxtvHouseModel = rootView.findViewById(R.id.txtv_house_model);
        mTxtvIndicativePrice = rootView.findViewById(R.id.txtv_indicative_prices);
        mTxtvDownload1 = rootView.findViewById(R.id.txtv_download1);
        mTxtvDownload2 = rootView.findViewById(R.id.txtv_download2);
        mTxtvDownloadLink = rootView.findViewById(R.id.txtv_download_link);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);

        // The page number is shown as plain text, so a missing pageNo argument displays 0.
        mTxtvPageNo.setText(String.valueOf(mPage));

        mTxtvTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        mTxtvSubTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.LIBREBASKERVILLE_ITALIC));
        mTxtvHouseModel.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvIndicativePrice.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvDownload1.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvDownload2.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvDownloadLink.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));

        mTxtvTitle.setText(mSiteData.getName());

        // Uses the size of the drawable the layout already puts in imgv_map as the override size
        // for Glide, so the loaded map keeps those dimensions. The layout must give this view a
        // drawable.
        int heightBg = mImgvMap.getDrawable().getIntrinsicHeight();
        int widthBg = mImgvMap.getDrawable().getIntrinsicWidth();
        RequestOptions bgOptions = new RequestOptions().override(widthBg, heightBg);
        // The map is read from the local property folder, using only the file name taken from the
        // site's image URL.
        Glide.with(getActivity())
                .load(mAppDirectory + UtilImage.getImageNameFromUrl(mSiteData.getImageUrl()))
                .apply(bgOptions)
                .into(mImgvMap);

        // An empty string from getVideoToPlay means the site has no video. INVISIBLE hides the
        // button but keeps its space in the layout.
        if (mDbController.getVideoToPlay(mSiteId).equals("")) {
            mBtnPlayVideo.setVisibility(View.INVISIBLE);
        } else {
            mBtnPlayVideo.setVisibility(View.VISIBLE);
        }

        // A house model id of 0 means no house model is linked, so the download area is hidden and
        // no click handler is attached.
        if (mSiteData.getHouseModelId() == 0) {
            mLlDownload.setVisibility(View.INVISIBLE);
        } else {
            mLlDownload.setVisibility(View.VISIBLE);
            mTxtvDownloadLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilConnectivity.isNetworkAvailable(getActivity())) {
                        // Sync status 0 means this house model has not been synced. It is set to 1
                        // before caching starts, so any later tap shows the already-synced toast
                        // instead of starting a second sync. cacheImage gets the progress bar and
                        // the house model's property name, then syncData runs for the house model
                        // type.
                        if (mDbController.getSyncStatus(mSiteData.getHouseModelId()) == 0) {
                            mPgBarLoadSyncing.setVisibility(View.VISIBLE);
                            mDbController.updateSyncStatus(mSiteData.getHouseModelId(), 1);
                            ((JalnenoApp) getActivity().getApplication()).libraryActivity.cacheImage(true, mPgBarLoadSyncing, mDbController.getPropertyName(mSiteData.getHouseModelId()), mSiteData.getHouseModelId());
                            ((JalnenoApp) getActivity().getApplication()).libraryActivity.syncData(LibraryActivity.TYPE_HOUSE_MODEL);
                        } else {
                            Toast.makeText(getActivity(), "You've already synced this House Model brochure", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Without a network, nothing in the database is changed and only a toast
                        // is shown.
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        // Both adapters get their rows from separate getSdp calls for the same site id. The grid
        // has 6 horizontal spans, so items fill 6 rows and then wrap into new columns: for
        // example, 14 items form columns of 6, 6 and 2.
        mRecyclerViewHouseModel = rootView.findViewById(R.id.recyclerview_housemodel);
        mHouseModelAdapter = new HouseModelAdapter(mDbController.getSdp(mSiteData.getId()), getActivity());
        mRecyclerViewHouseModel.setLayoutManager(new GridLayoutManager(getContext(), 6, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewHouseModel.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewHouseModel.setAdapter(mHouseModelAdapter);
        mHouseModelAdapter.notifyDataSetChanged();

        mRecyclerViewIndicativePrices = rootView.findViewById(R.id.recyclerview_prices);
        mPriceAdapter = new PriceAdapter(mDbController.getSdp(mSiteData.getId()), getActivity());
        // Prices use a plain vertical list, one row per item.
        mRecyclerViewIndicativePrices.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewIndicativePrices.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewIndicativePrices.setAdapter(mPriceAdapter);
        mPriceAdapter.notifyDataSetChanged();

        return rootView;
    }


    // Video files open in the player, anything else in the panorama viewer
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the view360 button is handled. The choice depends on the site's video URL,
            // while the button's visibility came from getVideoToPlay.
            switch (v.getId()) {
                case R.id.btn_view360:
                    if (UtilFileExtension.isVideoFile(mSiteData.getVideoUrl())) {
                        // The player gets only the site id and looks up its media from it.
                        intentPlayVideo = new Intent(getActivity(), PlayVideoActivity.class);
                        intentPlayVideo.putExtra("siteId", mSiteId);
                        getActivity().startActivity(intentPlayVideo);
                    } else {
                        // The panorama viewer gets the property name and the raw media URL, so it
                        // can locate the file in that property's folder.
                        intentPlayVideo = new Intent(getActivity(), PanoramaActivity.class);
                        intentPlayVideo.putExtra("propertyName", mPropertyName);
                        intentPlayVideo.putExtra("mediaUrl", mSiteData.getVideoUrl());
                        getActivity().startActivity(intentPlayVideo);
                    }
                    break;
            }
        }
    };

    /**
     * While the map is zoomed, paging is turned off so drag gestures pan the image instead of
     * flipping pages. Paging is turned back on when the zoom returns to normal. Both calls require
     * BrochuresViewerActivity.viewPager to be set.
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
