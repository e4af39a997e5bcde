// Stand-in for the chromium support library boundary (org.chromium.support_lib_boundary), not available here.
package org.chromium.support_lib_boundary;

/** The WebView statics reached through the androidx.webkit boundary; never reached here. */
public interface StaticsBoundaryInterface {
}
