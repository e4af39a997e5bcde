/*
 * Exception logged when a loaded page has zero height; its message is "URL = " plus the page URL.
 */
package com.syravex.android.view.webview;

import androidx.annotation.Keep;

import unnamed.StringFormatter;

@Keep
public class WebViewLoadFinishWithZeroHeightException extends Exception {

    public WebViewLoadFinishWithZeroHeightException(String url) {
        super(StringFormatter.concat("URL = ", url));
    }
}
