package unnamed;

/**
 * A screen that can host the in-app browser fragment (TextSink's screens).
 */
public interface BrowserHost {
}
