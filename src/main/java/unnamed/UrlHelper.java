package unnamed;

import android.net.Uri;

/**
 * Turns a scanned or typed link into a Uri; a link without a scheme ("www.example.com") is taken
 * as http.
 */
public final class UrlHelper {

    private UrlHelper() {
    }

    public static Uri toUri(String url) {
        String trimmed = url.trim();
        Uri uri = Uri.parse(trimmed);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + trimmed);
        }
        return uri;
    }
}
