/*
 * Tests the players that the brochure pages start. Each test opens a brochure through TestCms and
 * taps the View 360 button on one page. It checks which activity class the resulting intent names,
 * builds that activity, and checks what it loaded from the property's download folder. One test
 * deletes the downloaded file first and expects the video player to toast and finish.
 */
package ph.com.jalneno.brochure.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.TestCms;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Rule
    public TestCms mCms = new TestCms();

    private static String downloaded(String propertyName, String fileName) {
        // The expected location of a download: the app directory, then a folder named after the
        // property, then the file name, joined with '/'.
        return UtilAppDirectory.getApplicationDirectory(RuntimeEnvironment.getApplication()) + "/" + propertyName + "/" + fileName;
    }

    /** Taps the View 360 button of the page at position and starts the player it asks for. */
    private static Activity play(BrochuresViewerActivity viewer, int position, Class<? extends Activity> player) {
        // Every position passed in must show a page whose layout has btn_view360. Otherwise
        // findViewById returns null and the click throws.
        TestCms.page(position).findViewById(R.id.btn_view360).performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        // Comparing class names makes the test fail with a plain message when the button starts a
        // different activity than expected.
        assertEquals(player.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(player, intent).setup().get();
        TestCms.idle();
        return activity;
    }

    @Test
    public void theSiteVideoPlaysFromItsCachedFile() {
        // Position 2 is the third page, which is the site development page in the page order that
        // BrochuresViewerActivityTest checks for this property.
        Activity player = play(TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights"), 2, PlayVideoActivity.class);

        assertFalse(player.isFinishing());
        // The expected URI string is a bare file path, so the player has to set the path with no
        // scheme for this to match.
        assertEquals(downloaded("Vista Heights", "vista-walkthrough.mp4"),
                shadowOf((VideoView) player.findViewById(R.id.videov_sdp)).getVideoURIString());
    }

    @Test
    public void aMissingSiteVideoFileToastsAndFinishes() {
        BrochuresViewerActivity viewer = TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights");
        // The file is deleted only after the brochure has opened and downloaded it. assertTrue
        // fails the test if the file was never written.
        assertTrue(new File(downloaded("Vista Heights", "vista-walkthrough.mp4")).delete());

        Activity player = play(viewer, 2, PlayVideoActivity.class);

        assertTrue(player.isFinishing());
        assertEquals("Sync property again, file is corrupted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHouseModelVideoPlaysTheDownloadedTour() {
        // Position 5 is the house model page in that same page order.
        Activity player = play(TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights"), 5, HouseModelVideoActivity.class);

        assertFalse(player.isFinishing());
        assertEquals(downloaded("Vista Heights", "house-tour.mp4"),
                shadowOf((VideoView) player.findViewById(R.id.videov_sdp)).getVideoURIString());
    }

    @Test
    public void thePanoramaLoadsTheDownloadedImage() {
        // Here the house model brochure is opened from the house models tab, and its first page is
        // used.
        PanoramaActivity panorama = (PanoramaActivity) play(
                TestCms.openBrochure(R.id.txtv_tab_house_models, "Adelle House Model"), 0, PanoramaActivity.class);

        // loadImageSuccessful is read straight off the activity. The drawable check then confirms
        // that the image reached the view.
        assertTrue(panorama.loadImageSuccessful);
        assertNotNull(((ImageView) panorama.findViewById(R.id.pano_view)).getDrawable());
    }
}
