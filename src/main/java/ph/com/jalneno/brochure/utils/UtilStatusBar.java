/*
 * Lets an activity's window lay out beyond the screen limits, so content can extend under the
 * status bar.
 */
package ph.com.jalneno.brochure.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class UtilStatusBar {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTransparent(Context pContext) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Window w = ((Activity) pContext).getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
