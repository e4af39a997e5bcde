package unnamed;

/**
 * The in-app browser's web view (MyWebView).
 */
public interface BrowserView {
}
