package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syravex.android.view.webview.MyWebView;

/**
 * The in-app browser's WebViewClient: links go through MyWebView.handleUrl (http(s) stays in the
 * view, other schemes and known apps are handed off), and a failed main page load goes to
 * MyWebView.handleError.
 */
public final class WebClient extends WebViewClient {

    public final MyWebView view;
    public final int kind;

    public WebClient(MyWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return view.handleUrl(request.getUrl().toString(), false);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (request.isForMainFrame()) {
            MyWebView.handleError(view, error.getErrorCode());
        }
    }
}
