// Stand-in for androidx.webkit internals in package unnamed (not available here; compile-only): the provider factory.
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The androidx.webkit provider factory. */
public interface Wrapper {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    /** The WebView features the provider supports. */
    String[] getEmptyArray();
}
