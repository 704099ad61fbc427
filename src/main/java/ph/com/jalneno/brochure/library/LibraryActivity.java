/*
 * Syncs the CMS's content into the local database and shows it as a searchable list of properties,
 * one tab per type. Each onResume runs initData. Online, initData runs FetchPropertiesTask, which
 * parses api/properties with Gson in the background, stores every table through storeContent, then
 * calls onPropertyFetched on the main thread; offline it calls onPropertyFetched directly.
 * onPropertyFetched, the tabs and the search field all end in syncData, which rebuilds the list
 * from the database. A row tap reaches openProperty, which either opens a synced brochure or
 * starts CacheImageTask; when that task fails, onSyncFailed resets the sync status so the next tap
 * retries.
 */
package ph.com.jalneno.brochure.library;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import ph.com.jalneno.brochure.PropertyFetchedListener;
import ph.com.jalneno.brochure.PropertySyncFailedListener;
import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.adapter.PropertyAdapter;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultAboutProject;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultBrochures;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultContent;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHmi;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHouseModel;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultProperties;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultQuote;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSeries;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSite;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultVicinity;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataAmenities;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataHouseModelFeature;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataPlacesNearby;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataSdp;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilConnectivity;
import ph.com.jalneno.brochure.utils.UtilImage;
import ph.com.jalneno.brochure.utils.UtilsFont;

/**
 * The property library: syncs the CMS's content into the database, lists the properties of the
 * shown type (1 projects, 2 house models), and downloads a property's brochure media before its
 * brochure can be opened.
 */
public class LibraryActivity extends AppCompatActivity implements PropertyFetchedListener, PropertySyncFailedListener {

    //Set by the splash and the brochure viewer, so that the data initialization waits a moment
    public static boolean delayInitData;

    /**
     * Property type codes handed to the database queries: 1 selects projects and 2 house models,
     * matching the two tabs.
     */
    private static final int TYPE_PROJECT = 1;
    public static final int TYPE_HOUSE_MODEL = 2;
    /**
     * Milliseconds initData waits when delayInitData is set: half a second after onResume.
     */
    private static final long INIT_DELAY_MS = 500;

    /**
     * The field initializer runs when the activity is constructed, so mContext is this activity
     * wherever its methods and the tasks' onPostExecute run.
     */
    private Context mContext = this;
    private DbController mDbController;
    /**
     * Relative URLs are appended to this base directly, so it needs a trailing slash: a base of
     * <cms>/ and an image path uploads/a.jpg give <cms>/uploads/a.jpg, and the fetch goes to
     * <cms>/api/properties.
     */
    private String mCmsUrl;
    /**
     * Starts on projects and is overwritten by every syncData call, so search edits and the tasks'
     * callbacks redisplay whichever tab was last chosen.
     */
    private int mShownType = TYPE_PROJECT;
    private RecyclerView mRecyclerView;
    private EditText mEdtxtSearch;
    private TextView mTxtvProjects, mTxtvHouseModels;
    /**
     * Shared application object; it holds the one DbController and the back reference set in
     * onCreate.
     */
    JalnenoApp jalnenoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        jalnenoApp = (JalnenoApp) getApplication();
        // The field holds whichever library was created last, so this assignment must come before
        // anything reaches the library through it.
        jalnenoApp.libraryActivity = this;
        // The database was opened once in JalnenoApp.onCreate, so it is ready here; this activity
        // shares it and never closes it.
        mDbController = jalnenoApp.getmDbController();

        // The CMS's base address; the system property cms.url points it at another server.
        mCmsUrl = System.getProperty("cms.url", getString(R.string.cms_url));

        mTxtvProjects = findViewById(R.id.txtv_tab_projects);
        mTxtvHouseModels = findViewById(R.id.txtv_tab_house_models);
        mEdtxtSearch = findViewById(R.id.edtxt_search);
        mRecyclerView = findViewById(R.id.recyclerview_properties);

        mTxtvProjects.setTypeface(UtilsFont.getFont(mContext, UtilsFont.NUNITO_REGULAR));
        mTxtvHouseModels.setTypeface(UtilsFont.getFont(mContext, UtilsFont.NUNITO_REGULAR));
        mEdtxtSearch.setTypeface(UtilsFont.getFont(mContext, UtilsFont.AVENIR));

        // Tab taps only switch the filter: syncData reads the database again without fetching from
        // the CMS.
        mTxtvProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncData(TYPE_PROJECT);
            }
        });
        mTxtvHouseModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncData(TYPE_HOUSE_MODEL);
            }
        });
        // Only afterTextChanged acts. Each edit, deletions included, re-queries the database for
        // the shown tab, and emptying the field brings back the full list.
        mEdtxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                syncData(mShownType);
            }
        });

        // The list needs a layout manager before the adapters set by syncData can lay out rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is one-shot: it is cleared before the post, so only the first resume after it
        // is set waits INIT_DELAY_MS and every other resume loads at once.
        if (delayInitData) {
            delayInitData = false;
            // The Handler is created on the main thread, so run executes there once the delay has
            // passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, INIT_DELAY_MS);
        } else {
            initData();
        }
    }

    /**
     * Every resume refetches when online. The list is shown either way from the database, so
     * content stored by an earlier sync stays visible offline.
     */
    private void initData() {
        if (UtilConnectivity.isNetworkAvailable(mContext)) {
            new FetchPropertiesTask(this).execute();
        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
            // Calling the listener directly shows what the database already holds.
            onPropertyFetched();
        }
    }

    /**
     * Redisplays the tab that was shown, with the current search text, once the CMS content has
     * been stored or the fetch skipped or failed.
     */
    @Override
    public void onPropertyFetched() {
        syncData(mShownType);
    }

    /**
     * Shows the properties of the given type from the database, filtered by the search field
     * when it holds text.
     */
    public void syncData(int type) {
        // Recording the type first means a later redisplay, from a task or from a search edit,
        // keeps this tab.
        mShownType = type;
        // Exactly one tab is selected for type 1 or 2; any other value leaves both tabs
        // unselected.
        mTxtvProjects.setSelected(type == TYPE_PROJECT);
        mTxtvHouseModels.setSelected(type == TYPE_HOUSE_MODEL);

        String searchText = mEdtxtSearch.getText().toString();
        // Empty text lists every property of the type; otherwise the database's search filters by
        // the text. Typing A and then c, for example, runs two searches, for A and for Ac.
        List<ObjGetResultProperties> propertyList = searchText.isEmpty()
                ? mDbController.getAllProperties(type)
                : mDbController.searchProperties(searchText, type);

        // The adapter gets this activity as its context because row taps cast the context to
        // LibraryActivity to call openProperty.
        PropertyAdapter propertyAdapter = new PropertyAdapter(propertyList, mContext, mCmsUrl);
        mRecyclerView.setAdapter(propertyAdapter);
        propertyAdapter.notifyDataSetChanged();
    }

    /**
     * A synced property opens in the brochure viewer; any other is marked synced and its media
     * downloaded.
     */
    public void openProperty(ObjGetResultProperties property, ProgressBar progressBar) {
        // Status 1 is set as a download starts, so it covers both downloaded properties and ones
        // still downloading. The viewer gets the id and name as extras under PropertyId and
        // PropertyName.
        if (mDbController.getSyncStatus(property.getId()) == 1) {
            Intent intent = new Intent(mContext, BrochuresViewerActivity.class);
            intent.putExtra("PropertyId", property.getId());
            intent.putExtra("PropertyName", property.getName());
            startActivity(intent);
        } else if (!UtilConnectivity.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        } else {
            // The status goes to 1 before the download starts; onSyncFailed sets it back to 0 if
            // CacheImageTask fails, so the next tap tries again.
            mDbController.updateSyncStatus(property.getId(), 1);
            cacheImage(false, progressBar, property.getName(), property.getId());
        }
    }

    /**
     * Downloads every media file of the property's brochures into
     * <app directory>/<propertyName>/ and records where each site video went.
     * fromBrochurePage is true when a brochure page asks for the download.
     */
    public void cacheImage(boolean fromBrochurePage, ProgressBar progressBar, String propertyName, int propertyId) {
        // The bar is shown here on the main thread and hidden in onPostExecute whatever the
        // outcome.
        progressBar.setVisibility(View.VISIBLE);
        new CacheImageTask(progressBar, propertyName, propertyId, this).execute();
    }

    @Override
    public void onSyncFailed(ObjGetResultProperties failedProperty) {
        // Resetting to 0 undoes the 1 set by openProperty, so the next tap downloads again instead
        // of opening a brochure whose files are incomplete.
        mDbController.updateSyncStatus(failedProperty.getId(), 0);
        Toast.makeText(mContext, "Sync of " + failedProperty.getName() + " failed, please try again", Toast.LENGTH_LONG).show();
    }

    /**
     * Writes every array of the fetched content with one DbController insert per entry, on
     * FetchPropertiesTask's background thread. Each call passes the entity's values in the order
     * its fields are declared.
     */
    private void storeContent(ObjGetResultContent content) {
        for (ObjGetResultProperties p : content.getProperties()) {
            mDbController.insertToProperties(p.getId(), p.getImageUrl(), p.getName(), p.getType(),
                    p.getAddress(), p.getStatus(), p.getCreatedAt(), p.getUpdatedAt());
        }
        for (ObjGetResultBrochures b : content.getBrochures()) {
            mDbController.insertToBrochure(b.getId(), b.getPropertyId(), b.getPage(), b.getTemplateType(),
                    b.getStatus(), b.getCreatedAt(), b.getUpdatedAt());
        }
        for (ObjGetResultAboutProject a : content.getAboutProject()) {
            mDbController.insertToAboutProject(a.getId(), a.getBrochureId(), a.getHeadline(), a.getSubheadline(),
                    a.getDescription(), a.getStatus(), a.getImageUrl(), a.getLogoUrl(), a.getCreatedAt(), a.getUpdatedAt());
        }
        for (ResultDataAmenities a : content.getAmenities()) {
            mDbController.insertToAmenities(a.getId(), a.getAbtId(), a.getName(), a.getStatus(),
                    a.getCreatedAt(), a.getUpdatedAt());
        }
        for (ObjGetResultSite s : content.getSite()) {
            mDbController.insertToSite(s.getId(), s.getBrochureId(), s.getHouseModelId(), s.getImageUrl(),
                    s.getName(), s.getVideoUrl(), s.getStatus(), s.getCreatedAt(), s.getUpdatedAt());
        }
        for (ResultDataSdp s : content.getSdp()) {
            mDbController.insertToSdp(s.getId(), s.getSdpId(), s.getHexcolor(), s.getName(), s.getFloorArea(),
                    s.getLotArea(), s.getPriceStart(), s.getPriceEnd(), s.getStatus(), s.getCreatedAt(), s.getUpdatedAt());
        }
        for (ObjGetResultVicinity v : content.getVicinity()) {
            mDbController.insertToVicinity(v.getId(), v.getBrochureId(), v.getImageUrl(), v.getTitle(),
                    v.getStatus(), v.getCreatedAt(), v.getUpdatedAt());
        }
        for (ResultDataPlacesNearby n : content.getPlacesNearby()) {
            mDbController.insertToNearby(n.getId(), n.getVicinityMapId(), n.getCategory(), n.getName(),
                    n.getStatus(), n.getCreatedAt(), n.getUpdatedAt());
        }
        for (ObjGetResultHmi h : content.getHmi()) {
            mDbController.insertToHmi(h.getId(), h.getBrochureId(), h.getTitle(), h.getLogoUrl(),
                    h.getBackgroundImageUrl(), h.getDescription(), h.getStatus(), h.getCreatedAt(), h.getUpdatedAt());
        }
        for (ObjGetResultSeries s : content.getSeries()) {
            mDbController.insertToSeries(s.getId(), s.getBrochureId(), s.getTitle(), s.getSubtitle(),
                    s.getDescription(), s.getImageUrl(), s.getLogoUrl(), s.getStatus(), s.getCreatedAt(), s.getUpdatedAt());
        }
        for (ObjGetResultQuote q : content.getQuote()) {
            mDbController.insertToQuote(q.getId(), q.getBrochureId(), q.getImageUrl(), q.getQoute(),
                    q.getStatus(), q.getCreatedAt(), q.getUpdatedAt());
        }
        for (ObjGetResultHouseModel h : content.getHouseModel()) {
            // The CMS leaves the end lot area out for models without end lots.
            int lotAreaEnd = h.getLotAreaEnd() == null ? 0 : h.getLotAreaEnd();
            // lotAreaEnd goes in as the primitive computed above. For example, a model with an
            // inner lot area of 80 and no end lot area is stored as 80 and 0.
            mDbController.insertToHouseModel(h.getId(), h.getBrochureId(), h.getVideoUrl(), h.getImageUrl(),
                    h.getFloorArea(), h.getLotAreaInner(), h.getName(), lotAreaEnd, h.getFloorPlanUrl(),
                    h.getStatus(), h.getCreatedAt(), h.getUpdatedAt());
        }
        for (ResultDataHouseModelFeature f : content.getHouseModelFeature()) {
            mDbController.insertToHouseFeature(f.getId(), f.getHouseModelId(), f.getName(), f.getStatus(),
                    f.getCreatedAt(), f.getUpdatedAt());
        }
    }

    /**
     * Streams the response body into the file in 8 KB chunks. The streams close before the
     * connection is disconnected, and any IOException goes to the caller, including the one
     * getInputStream throws for an HTTP error status.
     */
    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and a short read of 100 bytes writes just
            // those 100.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Fetches the CMS's content, GET <cms>api/properties, and stores it; a failed fetch leaves the
     * database as it was.
     */
    class FetchPropertiesTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Notified on the main thread whether or not the fetch worked.
         */
        private PropertyFetchedListener mListener;

        FetchPropertiesTask(PropertyFetchedListener listener) {
            mListener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The whole body is parsed in one Gson pass before anything is stored, so an IO or
                // parse error here stores nothing.
                HttpURLConnection connection = (HttpURLConnection) new URL(mCmsUrl + "api/properties").openConnection();
                ObjGetResultContent content;
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    content = new Gson().fromJson(reader, ObjGetResultContent.class);
                } finally {
                    connection.disconnect();
                }
                // Stores on the background thread, keeping the many database writes off the main
                // thread.
                storeContent(content);
                return true;
            } catch (IOException | JsonParseException e) {
                Log.e("LibraryActivity", "Could not fetch the properties: " + e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean fetched) {
            // A failed fetch still calls the listener, so the saved properties are shown.
            if (!fetched) {
                Toast.makeText(mContext, "Could not reach the CMS, showing the saved properties", Toast.LENGTH_LONG).show();
            }
            mListener.onPropertyFetched();
        }
    }

    /**
     * Downloads one property's media in the background, then points the database's video URLs at
     * the downloaded files. It carries the row's bar, and the id and name needed to report a
     * failure through the listener.
     */
    class CacheImageTask extends AsyncTask<Void, Void, Boolean> {
        private ProgressBar mProgressBar;
        private String mPropertyName;
        private int mPropertyId;
        private PropertySyncFailedListener mListener;

        CacheImageTask(ProgressBar progressBar, String propertyName, int propertyId, PropertySyncFailedListener listener) {
            mProgressBar = progressBar;
            mPropertyName = propertyName;
            mPropertyId = propertyId;
            mListener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Files go in a folder named after the property: a property named Acacia gets <app
            // directory>/Acacia/, and each file takes the name derived from its URL. mkdirs leaves
            // an existing folder as it is.
            String directory = UtilAppDirectory.getApplicationDirectory(mContext) + "/" + mPropertyName + "/";
            new File(directory).mkdirs();
            try {
                // getAllImage keeps empty columns as null entries: they have no file to fetch.
                for (String url : mDbController.getAllImage(mPropertyId)) {
                    if (url != null && !url.isEmpty()) {
                        // Relative URLs are joined to the CMS base. The first failed download ends
                        // the loop and the task, so the remaining files are not fetched.
                        download(mCmsUrl + url, new File(directory + UtilImage.getImageNameFromUrl(url)));
                    }
                }
            } catch (IOException e) {
                Log.e("LibraryActivity", "Could not download " + mPropertyName + ": " + e);
                return false;
            }
            // The player plays the downloaded copy of each site video.
            for (String url : mDbController.getVideoUrl(mPropertyId)) {
                if (url != null && !url.isEmpty()) {
                    mDbController.updateUrlToCacheVideo(url, directory + UtilImage.getImageNameFromUrl(url));
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            // Hidden before anything is reported, so the bar stops in both outcomes.
            mProgressBar.setVisibility(View.GONE);
            if (!downloaded) {
                // A property holding only the id and name is enough, because onSyncFailed reads
                // just those two.
                ObjGetResultProperties failedProperty = new ObjGetResultProperties();
                failedProperty.setId(mPropertyId);
                failedProperty.setName(mPropertyName);
                mListener.onSyncFailed(failedProperty);
            }
            // Redraws the list from the database whatever the outcome.
            syncData(mShownType);
        }
    }
}
