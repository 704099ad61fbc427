package ph.com.jalneno.brochure.application;

import android.app.Application;

import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.library.LibraryActivity;

/**
 * Holds the app's one open DbController, and the library, which sets itself here when created so
 * that brochure pages can start its downloads.
 */
public class JalnenoApp extends Application {

    public LibraryActivity libraryActivity;
    private DbController mDbController;

    @Override
    public void onCreate() {
        super.onCreate();
        mDbController = new DbController(this).open();
    }

    public DbController getmDbController() {
        return mDbController;
    }
}
