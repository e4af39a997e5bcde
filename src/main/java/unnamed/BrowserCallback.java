package unnamed;

import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Links a MyWebView to its browser fragment: the page title and address go to the fragment's bar.
 */
public final class BrowserCallback implements WebCallback {

    public final BrowserFragment fragment;

    public BrowserCallback(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public void onTitleReceived(String title, String url) {
        if (fragment.getView() == null) {
            return;
        }
        ((TextView) fragment.getView().findViewById(R.id.tvBrowserTitle)).setText(title);
        ((TextView) fragment.getView().findViewById(R.id.tvBrowserUrl)).setText(url);
    }

    /** Shows the loaded page's title and address again (after a reload). */
    public void refresh() {
        onTitleReceived(fragment.webView.getTitle(), fragment.webView.getUrl());
    }
}
