/*
 * Robolectric tests of the library screen against the CMS served by the TestCms rule and the app's
 * DbController: fetching and listing properties by tab, falling back to saved rows when the CMS is
 * stopped or there is no network, search, opening or downloading a tapped property, the site
 * page's download link, and closing of database cursors. mApp and mDb are read from the
 * Robolectric application for each test instance, and rows a first openLibrary stores are still
 * there for later calls in the same test, which is why tests open the library before calling
 * mCms.stop().
 */
package ph.com.jalneno.brochure.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.TestCms;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Rule
    public TestCms mCms = new TestCms();

    /**
     * The cast requires the Robolectric application to be a JalnenoApp.
     */
    private JalnenoApp mApp = (JalnenoApp) RuntimeEnvironment.getApplication();
    private DbController mDb = mApp.getmDbController();

    /**
     * Builds the application directory plus "/" + name + "/", so a file name is appended directly,
     * as in folder + "vista-cover.png".
     */
    private String propertyFolder(String propertyName) {
        return UtilAppDirectory.getApplicationDirectory(mApp) + "/" + propertyName + "/";
    }

    @Test
    public void theFetchStoresTheDocumentAndTheListShowsTheChosenType() {
        LibraryActivity library = TestCms.openLibrary();

        assertEquals(Arrays.asList("Vista Heights", "Crown Residences"), TestCms.shownNames(library));
        // The fetch writes to the database: getAllBrochures(1) is expected to return seven rows.
        assertEquals(7, mDb.getAllBrochures(1).size());
        // Switching tab reloads the list; idle lets that work finish before the shown names are
        // read.
        library.findViewById(R.id.txtv_tab_house_models).performClick();
        TestCms.idle();
        assertEquals(Collections.singletonList("Adelle House Model"), TestCms.shownNames(library));
    }

    @Test
    public void withoutTheCmsTheLibraryShowsWhatTheDatabaseHolds() {
        TestCms.openLibrary();
        // After the first fetch has filled the database, stopping the CMS makes later fetches fail
        // while the saved rows stay.
        mCms.stop();

        LibraryActivity failedFetch = TestCms.openLibrary();
        assertEquals("Could not reach the CMS, showing the saved properties", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Vista Heights", "Crown Residences"), TestCms.shownNames(failedFetch));

        ConnectivityManager connectivity = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next open report no connection, with a toast text that
        // differs from the failed-fetch case above.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LibraryActivity library = TestCms.openLibrary();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Vista Heights", "Crown Residences"), TestCms.shownNames(library));
    }

    @Test
    public void theSearchFiltersTheShownTypeAndAnEmptyFieldShowsAllAgain() {
        LibraryActivity library = TestCms.openLibrary();
        EditText search = library.findViewById(R.id.edtxt_search);

        // The query is not part of either shown name, yet it keeps Crown Residences, so the filter
        // matches more than the shown name.
        search.setText("imus");
        TestCms.idle();
        assertEquals(Collections.singletonList("Crown Residences"), TestCms.shownNames(library));

        // The text "vista" stays in the field while the house models tab is chosen, and Adelle
        // House Model is still expected, so the filter applies to the newly chosen type.
        search.setText("vista");
        library.findViewById(R.id.txtv_tab_house_models).performClick();
        TestCms.idle();
        assertEquals(Collections.singletonList("Adelle House Model"), TestCms.shownNames(library));

        search.setText("");
        library.findViewById(R.id.txtv_tab_projects).performClick();
        TestCms.idle();
        assertEquals(Arrays.asList("Vista Heights", "Crown Residences"), TestCms.shownNames(library));
    }

    @Test
    public void tappingASyncedPropertyOpensItsBrochure() {
        LibraryActivity library = TestCms.openLibrary();
        // Marks property 2, Crown Residences, as synced, so the tap below opens the viewer instead
        // of downloading.
        mDb.updateSyncStatus(2, 1);

        TestCms.tap(library, "Crown Residences");

        // The viewer gets its property from the PropertyId and PropertyName extras.
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals(BrochuresViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("PropertyId", 0));
        assertEquals("Crown Residences", intent.getStringExtra("PropertyName"));
    }

    @Test
    public void tappingAnUnsyncedPropertyDownloadsItsMediaAndRecordsTheVideo() {
        LibraryActivity library = TestCms.openLibrary();

        TestCms.tap(library, "Vista Heights");

        // An unsynced property starts no activity; the tap downloads instead, sets sync status 1
        // and saves the property's own media and the house model's media under the property's
        // folder.
        assertNull(shadowOf(library).getNextStartedActivity());
        assertEquals(1, mDb.getSyncStatus(1));
        String folder = propertyFolder("Vista Heights");
        for (String name : new String[]{"vista-cover.png", "vista-logo.png", "vista-site.png", "vista-walkthrough.mp4",
                "vista-map.png", "catalogue-bg.png", "series-bg.png", "quote-bg.png", "house-tour.mp4",
                "adelle-front.png", "adelle-floor-plan.png"}) {
            assertTrue(name, new File(folder + name).isFile());
        }
        // The video to play is recorded as its full path in the property folder.
        assertEquals(folder + "vista-walkthrough.mp4", mDb.getVideoToPlay(1));
    }

    @Test
    public void aFailedDownloadSetsTheSyncFlagBack() {
        LibraryActivity library = TestCms.openLibrary();
        // Stopping the CMS after the list has loaded makes the download fail, so the flag returns
        // to 0 and the video path stays an empty string.
        mCms.stop();

        TestCms.tap(library, "Crown Residences");

        assertEquals(0, mDb.getSyncStatus(2));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("failed"));
        assertEquals("", mDb.getVideoToPlay(2));
    }

    @Test
    public void theSitePageDownloadLinkSyncsItsHouseModelOnce() {
        TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights");
        // Page 3 is the site development plan.
        View link = TestCms.page(2).findViewById(R.id.txtv_download_link);

        // The first click syncs property 3, saves its panorama and leaves the library list showing
        // that house model.
        link.performClick();
        TestCms.idle();
        assertEquals(1, mDb.getSyncStatus(3));
        assertTrue(new File(propertyFolder("Adelle House Model") + "adelle-panorama.png").isFile());
        assertEquals(Collections.singletonList("Adelle House Model"), TestCms.shownNames(mApp.libraryActivity));

        // Deleting the file first lets the second click prove that nothing is downloaded again:
        // only the already-synced toast appears and the file stays missing.
        new File(propertyFolder("Adelle House Model") + "adelle-panorama.png").delete();
        link.performClick();
        TestCms.idle();
        assertEquals("You've already synced this House Model brochure", ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(propertyFolder("Adelle House Model") + "adelle-panorama.png").exists());
    }

    @Test
    public void theSyncAndTheDownloadCloseEveryCursorTheyOpen() throws Exception {
        // Keeps each cursor the database creates, with its query text, in creation order.
        Map<Cursor, String> opened = new LinkedHashMap<>();
        // Reflection reaches the private database of DbController and SQLiteDatabase's cursor
        // factory, so every query on that database passes through the factory below; a renamed
        // field fails the test with NoSuchFieldException.
        Field sql = DbController.class.getDeclaredField("mSql");
        sql.setAccessible(true);
        Field factory = SQLiteDatabase.class.getDeclaredField("mCursorFactory");
        factory.setAccessible(true);
        // The factory builds the usual SQLiteCursor and only records it, so queries return the
        // same results as before.
        factory.set(sql.get(mDb), (SQLiteDatabase.CursorFactory) (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            opened.put(cursor, query.toString());
            return cursor;
        });

        TestCms.tap(TestCms.openLibrary(), "Vista Heights");

        // Without this check the loop would pass without testing anything if the factory were
        // never used.
        assertFalse(opened.isEmpty());
        for (Map.Entry<Cursor, String> cursor : opened.entrySet()) {
            // The query text is the failure message, naming the cursor left open.
            assertTrue(cursor.getValue(), cursor.getKey().isClosed());
        }
    }
}
