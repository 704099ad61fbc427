/*
 * Reports whether the device has an active network that is connected, using the system
 * ConnectivityManager.
 */
package ph.com.jalneno.brochure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilConnectivity {

    public static boolean isNetworkAvailable(Context pContext) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. The null check turns that
        // case into false instead of a NullPointerException.
        return networkInfo != null && networkInfo.isConnected();
    }
}
