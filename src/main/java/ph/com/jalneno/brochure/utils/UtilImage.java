package ph.com.jalneno.brochure.utils;

public class UtilImage {

    /**
     * The file name at the end of a URL or path, after its last '/'; the downloaded copy of a
     * media URL is stored under this name in the property's folder.
     */
    public static String getImageNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
