/*
 * Drives the whole app under Robolectric and prints what it shows. The start method first silences
 * CloseGuard reports. It then launches the activity that the package's launch intent names and
 * advances the main looper five seconds. It builds whatever activity the splash started and polls
 * until the property list has rows or a toast appears. Finally it prints each of the two tabs.
 * startActivity and printTab keep no state of their own; both act only on the intent or activity
 * passed in and on the shared main looper.
 */
package ph.com.jalneno.brochure;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host: launches the launcher activity that the manifest
 * names, lets the splash run into the library, and prints what the library shows. Not one of the
 * tests: mvn -q test -Dtest=StartApp -Dcms.url=http://127.0.0.1:8000/ runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The database's unclosed cursors would fill the output with the host's warnings.
        dalvik.system.CloseGuard.setReporter(new dalvik.system.CloseGuard.Reporter() {
            @Override
            public void report(String message, Throwable allocationSite) {
            }

            @Override
            public void report(String message) {
            }
        });
        // The package manager supplies the launch intent, so the first activity is whichever one
        // the manifest marks as launcher, not a hard-coded class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = startActivity(launch);
        // idleFor advances the paused main looper's clock by five seconds. Any posts delayed by up
        // to that much run inside this call.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        // getNextStartedActivity returns the intent that the splash passed to startActivity. If
        // the splash started nothing it returns null, and startActivity would then fail on
        // getComponent.
        Activity library = startActivity(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = library.findViewById(R.id.recyclerview_properties);
        // The library fetches the CMS's content in the background.
        for (int i = 0; i < 100 && list.getChildCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            // Each round sleeps in real time so the background fetch can progress, then advances
            // the looper 100 ms so its posted results run. After 100 rounds, about ten seconds of
            // real sleep, the loop ends without failing and printing goes ahead regardless.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only the latest toast is printed; any earlier toasts are not shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        printTab(library, R.id.txtv_tab_projects);
        printTab(library, R.id.txtv_tab_house_models);
    }

    private static Activity startActivity(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // intent fails here rather than inside Robolectric.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through creation, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private static void printTab(Activity library, int tabId) {
        TextView tab = library.findViewById(tabId);
        tab.performClick();
        // The click runs synchronously. idle then drains what the click posted, so the list
        // reflects the chosen tab before its rows are read.
        shadowOf(getMainLooper()).idle();
        System.out.println("[" + tab.getText() + "]");
        RecyclerView list = library.findViewById(R.id.recyclerview_properties);
        // Only rows currently attached as child views are printed. A list longer than the screen
        // shows just its laid-out part.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.txtv_property_name)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.txtv_property_address)).getText());
        }
        if (list.getChildCount() == 0) {
            System.out.println("  (no properties)");
        }
    }
}
