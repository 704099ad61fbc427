/*
 * Decides whether a file name refers to media in two separate ways: one compares the text from the
 * last dot with a fixed extension list, the other uses the JDK's name-based MIME type guess.
 */
package ph.com.jalneno.brochure.utils;

import java.net.URLConnection;

public class UtilFileExtension {

    private static String[] mStrArrVideoFileType = {".mp4", ".3gp", ".m4a", ".aac", ".ts" , ".flac"};

    public static boolean CheckIfVideo(String lParamString) {
        // The match is case-sensitive and keeps the dot, so "clip.MP4" is rejected; a name with no
        // dot gives lastIndexOf -1 and substring throws.
        lParamString = lParamString.substring(lParamString.lastIndexOf('.'));
        for (String tmpString : mStrArrVideoFileType) {
            if (tmpString.equals(lParamString)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideoFile(String path) {
        // The guess is null for an unknown extension, which counts as not video here.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }
}
