/*
 * Looks up the running app's private data directory through the package manager, using the
 * context's own package name.
 */
package ph.com.jalneno.brochure.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UtilAppDirectory {

    public static String getApplicationDirectory(Context pContext) {
        PackageManager packageManager = pContext.getPackageManager();
        String packageName = pContext.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to an empty string when the package lookup fails, so callers always receive a
        // non-null String.
        return packageInfo == null ? "" : packageInfo.applicationInfo.dataDir;
    }
}
