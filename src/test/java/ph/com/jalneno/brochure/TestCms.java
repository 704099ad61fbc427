/*
 * Acts as a JUnit rule around each test. Before the test it starts a JDK HttpServer on a free
 * loopback port that serves files from stubs/cms. It publishes that server's address as the
 * cms.url system property and makes AsyncTask work run inline. After the test it stops the server.
 * The static helpers drive the UI on top of this: opening the library, reading or tapping its
 * visible rows, chaining those into an open brochure viewer, and moving that viewer's pager. Each
 * helper calls idle after acting, so work the main looper has pending has run before any result is
 * read.
 */
package ph.com.jalneno.brochure;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.library.LibraryActivity;

/**
 * Serves the CMS stand-in's files (stubs/cms) on this machine, points cms.url at them, and drives
 * the library as a user would. AsyncTasks run inline, their results on the main looper.
 */
public class TestCms extends ExternalResource {

    /**
     * ROOT is a relative path, so files resolve against the working directory the tests run from.
     */
    private static final Path ROOT = Paths.get("stubs/cms");
    private HttpServer mServer;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the OS pick any free port, and backlog 0 takes the system default. The bound
        // port is read back once the server has started.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // The request path without its leading slash is resolved under ROOT, so a request for
            // /api/list.json reads stubs/cms/api/list.json. Query strings are not part of getPath
            // and play no part.
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1));
            if (!Files.isRegularFile(file)) {
                // A length of -1 tells HttpServer that no body follows.
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                // A fixed length of body.length is declared. For an empty file this is 0, which
                // HttpServer treats as a chunked response that happens to carry no bytes.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // The exchange is closed on both branches, including the 404 branch, which never
            // opened the body stream.
            exchange.close();
        });
        mServer.start();
        // The property is set only after start, so it carries the port actually bound. Anything
        // that reads cms.url must do so after this rule's before has run.
        System.setProperty("cms.url", "http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
        // Runnable::run executes each AsyncTask's background work on the thread that submits it.
        // Results still arrive through the main looper and need idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public void stop() {
        // stop(0) closes the server without waiting for exchanges in progress. Because stop is
        // public, a test can take the CMS offline partway through.
        mServer.stop(0);
    }

    @Override
    protected void after() {
        stop();
    }

    public static void idle() {
        // One second of looper time runs immediate posts and any posts delayed by up to a second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the library, which fetches the CMS's content. */
    public static LibraryActivity openLibrary() {
        // idle right after setup lets the content fetch that the library starts complete before
        // the caller reads the list.
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
        return library;
    }

    public static List<String> shownNames(LibraryActivity library) {
        RecyclerView list = library.findViewById(R.id.recyclerview_properties);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtv_property_name)).getText().toString());
        }
        return names;
    }

    public static void tap(LibraryActivity library, String propertyName) {
        RecyclerView list = library.findViewById(R.id.recyclerview_properties);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtv_property_name)).getText().toString().equals(propertyName)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Only laid-out rows are searched, so a property that is scrolled out of view is reported
        // as not shown.
        throw new AssertionError(propertyName + " is not shown");
    }

    /**
     * Opens the library on the given tab, downloads the property with a tap, and opens its
     * brochure with another.
     */
    public static BrochuresViewerActivity openBrochure(int tabId, String propertyName) {
        LibraryActivity library = openLibrary();
        library.findViewById(tabId).performClick();
        idle();
        // Each tap idles on its own. The first tap's results are therefore in place before the
        // second tap finds the row again.
        tap(library, propertyName);
        tap(library, propertyName);
        Intent intent = shadowOf(library).getNextStartedActivity();
        // The viewer is built from the exact intent the library started, so any extras the library
        // set reach it.
        BrochuresViewerActivity viewer = Robolectric.buildActivity(BrochuresViewerActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    /** The view of the open brochure's page at position (0-based), once the pager shows it. */
    public static View page(int position) {
        // viewPager is a static field of the viewer, so this moves whichever viewer set it last.
        // Passing false makes the page change immediate instead of animated.
        BrochuresViewerActivity.viewPager.setCurrentItem(position, false);
        idle();
        // The view is read from the adapter's getItem result. The adapter must return the same
        // fragment the pager shows, not a fresh one, for the view to be non-null.
        return ((FragmentPagerAdapter) BrochuresViewerActivity.viewPager.getAdapter()).getItem(position).getView();
    }
}
