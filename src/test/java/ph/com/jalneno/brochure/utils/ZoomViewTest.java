/*
 * Robolectric test that pinches the cover page's ZoomView with synthetic finger events and checks
 * that the brochure's CustomViewPager refuses touch events while the page is zoomed in and takes
 * them again after zooming back out. event builds a MotionEvent with one finger per x value, and
 * pinch spreads a two-finger gesture over ten moves.
 */
package ph.com.jalneno.brochure.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.TestCms;
import ph.com.jalneno.brochure.activities.BrochuresViewerActivity;
import ph.com.jalneno.brochure.fragments.BrochureCoverFragment;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewTest {

    @Rule
    public TestCms mCms = new TestCms();

    /**
     * Pointer ids run 0, 1, ... in the order of the x values; every finger sits at y 200, and down
     * and event time are both now.
     */
    private static MotionEvent event(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        long now = SystemClock.uptimeMillis();
        // One pointer per x value, no meta or button state, x and y precision 1, device, edge
        // flags, source and flags all zero.
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers around x = 160 move from fromSpan to toSpan pixels apart. */
    private static void pinch(ZoomView zoomView, float fromSpan, float toSpan) {
        // First finger down at the left end of the starting span.
        zoomView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 160 - fromSpan / 2));
        // The pointer index 1 is packed into the action's index bits, so this is the second finger
        // going down.
        zoomView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                160 - fromSpan / 2, 160 + fromSpan / 2));
        for (int step = 1; step <= 10; step++) {
            // Linear steps between the spans: 200 to 800 gives 260 at step 1 and 800 at step 10,
            // with the fingers at 160 minus and plus half the span.
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            zoomView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 160 - span / 2, 160 + span / 2));
        }
        // The second finger lifts first, then the first finger ends the gesture.
        zoomView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                160 - toSpan / 2, 160 + toSpan / 2));
        zoomView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 160 - toSpan / 2));
    }

    @Test
    public void zoomingAPageTurnsPagingOffAndNormalScaleTurnsItBackOn() {
        TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights");
        CustomViewPager pager = BrochuresViewerActivity.viewPager;
        BrochureCoverFragment cover = (BrochureCoverFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);

        // Spreading the fingers from 200 to 800 pixels zooms in, after which the pager must
        // neither intercept nor handle a down event.
        pinch(cover.mZoomView, 200, 800);
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));

        // Pinching from 800 back to 100 pixels zooms out again, and the pager must handle touch
        // once more.
        pinch(cover.mZoomView, 800, 100);
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
    }
}
