/*
 * Holds the asset file names of bundled fonts and loads any of them as a Typeface from the app's
 * fonts asset folder.
 */
package ph.com.jalneno.brochure.utils;

import android.content.Context;
import android.graphics.Typeface;

public class UtilsFont {
    public static final String NUNITO_REGULAR = "Nunito-Regular.ttf";
    public static final String UBUNTU_BOLD= "Ubuntu-B.ttf";
    public static final String UBUNTU_REGULAR = "Ubuntu-R.ttf";
    public static final String LIBREBASKERVILLE_ITALIC = "LibreBaskerville-Italic.ttf";
    public static final String AVENIR = "AvenirLTStd-Book.otf";
    public static final String CALIBRI_REGULAR = "calibri.otf";

    public static Typeface getFont(Context c, String font ) {

        // The name is appended to "fonts/", so passing NUNITO_REGULAR reads
        // fonts/Nunito-Regular.ttf from the assets.
        return Typeface.createFromAsset(c.getAssets(), "fonts/" +font);

    }

}
