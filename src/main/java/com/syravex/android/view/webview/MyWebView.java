/*
 * A WebView that routes page progress and titles to a BrowserCallback and decides which URLs it
 * loads itself. handleUrl sends native app links, phone, messaging, mail and intent URLs to other
 * apps, rejects file URLs, and lets http URLs load in place. loadSanitizedUrl normalizes a URL,
 * then either hands it off and closes the owning screen or loads it here. handleError shows a
 * network snackbar on a failed host lookup, and a page that finishes with zero height is reported
 * and reloaded. The callback must be set before pages load, since the chrome client and
 * handleError use it without a null check.
 */
package com.syravex.android.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.MailTo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.shared.utils.NavigationUtils;

import im.delight.android.webview.AdvancedWebView;

import java.net.URISyntaxException;

import unnamed.AppHolder;
import unnamed.BarcodeDraft;
import unnamed.BrowserCallback;
import unnamed.BrowserUtils;
import unnamed.BrowserView;
import unnamed.EventFormatter;
import unnamed.BrowserFragment;
import unnamed.Logger2;
import unnamed.Callback2;
import unnamed.TextSink;
import unnamed.ToastUtils;
import unnamed.WebClient;

public class MyWebView extends AdvancedWebView implements BrowserView {

    public static final int defaultFlag = 0;

    /**
     * Its fragment holds the progress bar, snackbar and network monitor this view updates.
     */
    public BrowserCallback callback;

    public MyWebView(Context c, AttributeSet attrs) {
        super(c, attrs, 0);

        this.getSettings().setJavaScriptEnabled(true);
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The callback must be set before any page loads. Progress 3 shows as 10, and
                // reaching 100 hides the bar.
                super.onProgressChanged(view, newProgress);
                Logger2.warn("onProgressChanged %s", newProgress);
                // shown progress never goes below 10
                if (newProgress < 10) {
                    newProgress = 10;
                }
                MyWebView.this.callback.fragment.progressBar
                        .setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                MyWebView.this.callback.fragment.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is passed with the view's current URL.
                MyWebView.this.callback.onTitleReceived(title, view.getUrl());
            }
        });
        // WebClient code 1 handles page navigation and errors for this view.
        this.setWebViewClient(new WebClient(this, 1));
    }

    @Override
    public void setDesktopMode(boolean enabled) {
        super.setDesktopMode(enabled);
        WebSettings webSettings = this.getSettings();
        // JavaScript and zoom are set again after the parent call; built-in pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The WebView is destroyed as soon as it leaves the window, so an instance cannot be
        // attached again and reused.
        this.destroy();
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        Logger2.tag("webview").warn("webview size changed (%s, %s)", w, h);

        // Progress 100 means the page has finished loading.
        if (this.getProgress() == 100 && h == 0) {
            // page finished loading with zero height: report and reload
            Logger2.printError(new WebViewLoadFinishWithZeroHeightException(this.getUrl()));
            this.reload();
        }
    }

    public void setCallback(BrowserCallback callback) {
        this.callback = callback;
    }

    public final void loadSanitizedUrl(String url) {

        // The URL is normalized before it is checked, so the scheme tests in handleUrl see the
        // normalized form.
        String newUrl = EventFormatter.normalizeUrl(url).toString();
        // openInBrowser is true here, so a URL no branch handles goes to the system browser, and
        // the screen then closes because handleUrl returned true.
        if (this.handleUrl(newUrl, true)) {
            ((TextSink) callback.fragment.owner).finishScreen();
        } else {
            this.loadUrl(newUrl);
        }
    }



    /**
     * Checks the url's scheme and opens it outside this view where needed.
     * @param url must not be null
     * @return boolean - Whether to override and control this url request
     */
    public final boolean handleUrl(String url, boolean openInBrowser) {
        Logger2.warn("Checking url: %s", url);
        Context context = getContext();
        try {
            // A native app match wins over every scheme rule. If the check throws, false is
            // returned, so this view loads the URL itself.
            if (AppHolder.openNativeApp(context, Uri.parse(url))) {
                Logger2.warn("launching native app for %s", url);
                return true;
            }
        } catch (Exception e) {
            Logger2.printError(e);
            return false;
        }
        // Returning false is the only case where this view loads the URL.
        if (url.startsWith("http") || url.startsWith("https")) {
            return false; // continue loading with this webview, no interuption
        } else if (url.startsWith("tel:")) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Logger2.warn("launching action view intent for %s", url);
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                // A missing dialer is only logged; the request still counts as handled, so the
                // view never loads a tel URL.
                Logger2.printError(anfe);
            }
            return true;
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:")
                || url.startsWith("mmsto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Logger2.warn("launching action view intent for %s", url);
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Logger2.printError(anfe);
            }
            // As with tel, a missing messaging app is only logged and the URL is not loaded here.
            return true;
        } else if (url.startsWith("mailto:")) {
            // The single recipient and the CC, when given, go out as one-element arrays; subject
            // and body come from the parsed mailto.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            MailTo mt = MailTo.parse(url);
            emailIntent.setType("text/html");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mt.getTo() });
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
            if (mt.getCc() != null)
                emailIntent.putExtra(Intent.EXTRA_CC, new String[] { mt.getCc() });
            emailIntent.putExtra(Intent.EXTRA_TEXT, mt.getBody());
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Logger2.warn("launching action send email intent for %s", url);
                context.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Logger2.printError(e);
            }
            return true;
        } else if (url.startsWith("file://")) {
            // File URLs never open: an error toast is shown and the request is marked handled.
            ToastUtils.show(context, R.string.error_open_file, Toast.LENGTH_LONG);
            return true;
        } else if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // The browsable category is added and component and selector cleared, so the
                    // parsed intent reaches only activities that accept browsable intents. It must
                    // also resolve before it is started; if not, browser_fallback_url is opened
                    // when present. Either ends the request here.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        try {
                            context.startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            // A failed start is only logged and falls through to the final browser
                            // step with the original URL.
                            Logger2.printError(new NavigationUtils.OpenIntentException(e));
                        }
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            BrowserUtils.openUrl(context, fallbackUrl);
                            return true;
                        }
                    }
                }
            } catch (URISyntaxException e) {
                Logger2.printError(new NavigationUtils.OpenIntentException(e));
            } catch (SecurityException e) {
                Logger2.printError(new NavigationUtils.OpenIntentException(e));
            }
        }

        // Reached by schemes no branch matched and by intent URLs that could not be opened; with
        // openInBrowser false the request is dropped but still reported as handled.
        if (openInBrowser) {
            BrowserUtils.openUrl(context, url);
        }
        return true;
    }

    /**
     * Static so the WebViewClient can report load errors for a given view.
     */
    public static void handleError(MyWebView view, int errorCode) {
        // Only a failed host lookup counts. All other error codes are ignored, and nothing
        // happens while the fragment has no view.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            // no internet connection
            BrowserFragment f = view.callback.fragment;
            if (f.getView() != null) {

                if (f.snackBar == null) {
                    // The snackbar is looked up once and then reused from the fragment.
                    f.snackBar = f.getView().findViewById(R.id.sbNetwork);
                }
                f.snackBar.showWithAction(false, null);
                if (f.networkMonitor == null) {
                    // One network monitor is created per fragment and reused, and each host lookup
                    // error adds another listener to it.
                    f.networkMonitor = new BarcodeDraft(f.getActivity());
                }
                f.networkMonitor.addListener(new Callback2(f, 25));
            }
        }
    }
}
