package unnamed;

/**
 * What a MyWebView reports to (its BrowserCallback).
 */
public interface WebCallback {
}
