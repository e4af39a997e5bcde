// Stand-in for androidx.webkit internals in package unnamed (not available here): a WebView feature.
package unnamed;

import java.util.Collections;
import java.util.Set;

/** A WebView feature known to androidx.webkit; none are known here. */
public final class Feature {
    public static final Set<Feature> all = Collections.emptySet();

    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    public boolean isSupportedByFramework() {
        return false;
    }

    public boolean isSupportedByWebView() {
        return false;
    }
}
