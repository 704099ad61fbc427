/*
 * Checks three things about the launcher. The activity the manifest names as launcher must be
 * SplashActivity. After four seconds of looper time the splash must have started LibraryActivity
 * and be finishing. And the static LibraryActivity.delayInitData flag, cleared before the run,
 * must be true afterwards.
 */
package ph.com.jalneno.brochure.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ph.com.jalneno.brochure.library.LibraryActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void theLaunchersSplashEndsInTheLibrary() {
        // The flag is cleared first, so the final assertion can pass only if running the splash
        // sets it.
        LibraryActivity.delayInitData = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds of looper time must cover any delay the splash waits before starting the
        // library, or getNextStartedActivity below returns null.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(LibraryActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(LibraryActivity.delayInitData);
    }
}
