/*
 * Shows one brochure page with a property's vicinity map and its nearby places sorted into eight
 * categories. onCreate reads the property name, brochure id and page number from the arguments,
 * loads the vicinity record for that brochure from the database controller, and builds a file URI
 * prefix for the property's local folder. onCreateView depends on both of those values. It loads
 * the map image with Glide from that folder and splits the nearby-place rows stored under the
 * vicinity record's id into eight lists by category text, each shown by its own RecyclerView and
 * NearbyAdapter. A zoom listener ties the map's zoom state to whether the brochure viewer's pager
 * can be swiped.
 */
package ph.com.jalneno.brochure.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.adapter.NearbyAdapter;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultVicinity;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataPlacesNearby;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;
import ph.com.jalneno.brochure.utils.ZoomView;

public class VicinityMapFragment extends Fragment {
    private String mAppDirectory;
    /**
     * Zero when the arguments hold no brochureId; used only to look up the vicinity record.
     */
    private int mBrochureId;
    private String mPropertyName;
    private int mPage;

    private DbController mDbController;
    private ImageView mImgvMap;
    private TextView mTxtvTitle;
    private TextView mTxtvSubtitle;
    private TextView mTxtvPlacesNearby;
    private TextView mTxtvPlacesOfWorship;
    private TextView mTxtvHospital;
    private TextView mTxtSuperMarket;
    private TextView mTxtvSchools;
    private TextView mTxtvTranportTerminal;
    private TextView mTxtvRecreation;
    private TextView mTxtvGovernment;
    private TextView mTxtvOthers;
    private TextView mTxtvPageNo;
    JalnenoApp jalnenoApp;

    Context mContext = getActivity();

    /**
     * Vicinity record for mBrochureId, loaded in onCreate; its title, image URL and id drive the
     * whole view built in onCreateView.
     */
    private ObjGetResultVicinity mVicinData;

    public ZoomView mZoomView;

    RecyclerView mRecyclerViewPlacesOfWorship;
    RecyclerView mRecyclerViewHospitals;
    RecyclerView mRecyclerViewSuperMarket;
    RecyclerView mRecyclerViewSchools;
    RecyclerView mRecyclerViewTransport;
    RecyclerView mRecyclerViewRecreation;
    RecyclerView mRecyclerViewGoverntment;
    RecyclerView mRecyclerViewOthers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPropertyName = getArguments().getString("propertyName");
        mBrochureId = getArguments().getInt("brochureId", 0);
        mPage = getArguments().getInt("pageNo", 0);
        jalnenoApp = (JalnenoApp) getActivity().getApplication();
        mDbController = jalnenoApp.getmDbController();
        mVicinData = mDbController.getVicinity(mBrochureId);
        // The property name is used as a folder name under the application directory, so it has to
        // match the folder the brochure files were stored in.
        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(getContext()) + "/" + mPropertyName + "/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vicinity_map, container, false);
        mZoomView = rootView.findViewById(R.id.zoomv_about);
        // zoomNormalListener is a field initializer, so it already exists when the fragment is
        // constructed and is non-null when handed to the zoom view here.
        mZoomView.setOnZoomNormalListener(zoomNormalListener);
        mImgvMap = rootView.findViewById(R.id.imgv_map);
        mTxtvTitle = rootView.findViewById(R.id.txtv_vicinity_title);
        mTxtvSubtitle = rootView.findViewById(R.id.txtv_subtitile_vicinity);
        mTxtvPlacesNearby = rootView.findViewById(R.id.txtv_places_nearby);
        mTxtvPlacesOfWorship = rootView.findViewById(R.id.txtv_places_worship);
        mTxtvHospital = rootView.findViewById(R.id.txtv_hospitals);
        mTxtSuperMarket = rootView.findViewById(R.id.txtv_supermarkets);
        mTxtvSchools = rootView.findViewById(R.id.txtv_schools);
        mTxtvTranportTerminal = rootView.findViewById(R.id.txtv_transport_terminals);
        mTxtvRecreation = rootView.findViewById(R.id.txtv_recreations);
        mTxtvGovernment = rootView.findViewById(R.id.txtv_government_offices);
        mTxtvOthers = rootView.findViewById(R.id.txtv_others);
        mTxtvPageNo = rootView.findViewById(R.id.txtv_pageNo);

        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id. An absent pageNo shows as 0.
        mTxtvPageNo.setText(String.valueOf(mPage));

        mTxtvTitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.NUNITO_REGULAR));
        mTxtvSubtitle.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.LIBREBASKERVILLE_ITALIC));

        // The section label and all eight category headings share the same Avenir face.
        mTxtvPlacesNearby.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvPlacesOfWorship.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvHospital.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtSuperMarket.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvSchools.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvTranportTerminal.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvRecreation.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvGovernment.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));
        mTxtvOthers.setTypeface(UtilsFont.getFont(getContext(), UtilsFont.AVENIR));

        // Only the title comes from the record; the subtitle keeps whatever text the layout gives
        // it.
        mTxtvTitle.setText(mVicinData.getTitle());

        // Reads the size of the drawable the layout already placed in the map ImageView, so the
        // layout must give that view an image. Glide is then asked to size the loaded map to the
        // same width and height, so the loaded map matches the size of the image it replaces.
        int heightBg = mImgvMap.getDrawable().getIntrinsicHeight();
        int widthBg = mImgvMap.getDrawable().getIntrinsicWidth();
        RequestOptions bgOptions = new RequestOptions().override(widthBg, heightBg);
        // The map is read from the property's local folder under the file name UtilImage derives
        // from the stored image URL, using the file URI prefix built in onCreate.
        Glide.with(getActivity()).load(mAppDirectory + UtilImage.getImageNameFromUrl(mVicinData.getImageUrl())).apply(bgOptions).into(mImgvMap);

        // Nearby rows are looked up by the vicinity record's id, not by the brochure id.
        List<ResultDataPlacesNearby> mListObjNearby = mDbController.getNearby(mVicinData.getId());
        // All eight lists start empty and are handed to their adapters below before the loop at
        // the end fills them.
        final List<ResultDataPlacesNearby> listWorship = new ArrayList<>();
        final List<ResultDataPlacesNearby> lisHospital = new ArrayList<>();
        final List<ResultDataPlacesNearby> listMarket = new ArrayList<>();
        final List<ResultDataPlacesNearby> listSchools = new ArrayList<>();
        final List<ResultDataPlacesNearby> listTransport = new ArrayList<>();
        final List<ResultDataPlacesNearby> listRecreation = new ArrayList<>();
        final List<ResultDataPlacesNearby> listGovernment = new ArrayList<>();
        final List<ResultDataPlacesNearby> listOthers = new ArrayList<>();

        mRecyclerViewPlacesOfWorship = rootView.findViewById(R.id.recyclerview_places_worship);
        NearbyAdapter mWorshipAdapter = new NearbyAdapter(listWorship, getActivity());
        mRecyclerViewPlacesOfWorship.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewPlacesOfWorship.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewPlacesOfWorship.setAdapter(mWorshipAdapter);

        mRecyclerViewHospitals = rootView.findViewById(R.id.recyclerview_hospitals);
        NearbyAdapter mHospitalAdapter = new NearbyAdapter(lisHospital, getActivity());
        mRecyclerViewHospitals.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewHospitals.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewHospitals.setAdapter(mHospitalAdapter);

        mRecyclerViewSuperMarket = rootView.findViewById(R.id.recyclerview_supermarkets);
        NearbyAdapter mMarketAdapter = new NearbyAdapter(listMarket, getActivity());
        mRecyclerViewSuperMarket.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSuperMarket.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewSuperMarket.setAdapter(mMarketAdapter);

        mRecyclerViewSchools = rootView.findViewById(R.id.recyclerview_schools);
        NearbyAdapter mSchoolsAdapter = new NearbyAdapter(listSchools, getActivity());
        mRecyclerViewSchools.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSchools.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewSchools.setAdapter(mSchoolsAdapter);

        mRecyclerViewTransport = rootView.findViewById(R.id.recyclerview_transport_terminals);
        NearbyAdapter mTransportAdapter = new NearbyAdapter(listTransport, getActivity());
        mRecyclerViewTransport.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewTransport.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewTransport.setAdapter(mTransportAdapter);

        mRecyclerViewRecreation = rootView.findViewById(R.id.recyclerview_recreations);
        NearbyAdapter mRecreationAdapter = new NearbyAdapter(listRecreation, getActivity());
        mRecyclerViewRecreation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewRecreation.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewRecreation.setAdapter(mRecreationAdapter);

        mRecyclerViewGoverntment = rootView.findViewById(R.id.recyclerview_government_offices);
        NearbyAdapter mGovernmentAdapter = new NearbyAdapter(listGovernment, getActivity());
        mRecyclerViewGoverntment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewGoverntment.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewGoverntment.setAdapter(mGovernmentAdapter);

        mRecyclerViewOthers = rootView.findViewById(R.id.recyclerview_others);
        NearbyAdapter mOthersAdapter = new NearbyAdapter(listOthers, getActivity());
        mRecyclerViewOthers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewOthers.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewOthers.setAdapter(mOthersAdapter);

        // A null result leaves every list empty, so all eight sections show no rows.
        if (mListObjNearby != null) {
            for (ResultDataPlacesNearby nearbyData : mListObjNearby) {
                // Matching is exact and case-sensitive on the category text. A category outside
                // these eight labels falls through the switch and appears in no list. Switching on
                // a String calls its hashCode, so a null category throws NullPointerException.
                switch (nearbyData.getCategory()) {
                    case "Places of Worship":
                        listWorship.add(nearbyData);
                        // Each add is followed by a refresh of the matching adapter, because that
                        // adapter was attached before filling began. For example, three hospital
                        // rows mean three refreshes of mHospitalAdapter and none of the other
                        // seven adapters.
                        mWorshipAdapter.notifyDataSetChanged();
                        break;
                    case "Hospital":
                        lisHospital.add(nearbyData);
                        mHospitalAdapter.notifyDataSetChanged();
                        break;
                    case "Supermarket":
                        listMarket.add(nearbyData);
                        mMarketAdapter.notifyDataSetChanged();
                        break;
                    case "Schools":
                        listSchools.add(nearbyData);
                        mSchoolsAdapter.notifyDataSetChanged();
                        break;
                    case "Transport Terminals":
                        listTransport.add(nearbyData);
                        mTransportAdapter.notifyDataSetChanged();
                        break;
                    case "Recreation":
                        listRecreation.add(nearbyData);
                        mRecreationAdapter.notifyDataSetChanged();
                        break;
                    case "Government Offices":
                        listGovernment.add(nearbyData);
                        mGovernmentAdapter.notifyDataSetChanged();
                        break;
                    case "Others":
                        listOthers.add(nearbyData);
                        mOthersAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
        // The returned view already has its lists filled; only the map image may still be loading
        // in Glide.
        return rootView;
    }

    // Pager swiping is only allowed while the map is not zoomed
    ZoomView.ZoomNormalListener zoomNormalListener = new ZoomView.ZoomNormalListener() {
        // Called by ZoomView when the map is back at normal scale. It turns swiping on again
        // through the viewer activity's static viewPager field.
        @Override
        public void onZoomNormal() {
            BrochuresViewerActivity.viewPager.setPagingEnabled(true);
        }

        // Called when the map is zoomed in. It turns paging off until onZoomNormal is called.
        @Override
        public void onZoomed() {
            BrochuresViewerActivity.viewPager.setPagingEnabled(false);
        }
    };
}
