/*
 * Shows one web page inside the app. newInstance puts the address in the arguments, and onAttach
 * keeps the host so the close button can reach it. onViewCreated finds the views and hooks a
 * BrowserCallback into the web view. It then either restores saved page state or loads the stored
 * address. onSaveInstanceState writes the web view's state, so a recreated fragment resumes the
 * page and its history instead of starting from the first address again.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.android.view.webview.MyWebView;
import com.syravex.android.view.webview.WebViewProgressBar;

/**
 * The in-app browser: a MyWebView with a progress bar, a bar with the page title and a close
 * button, and the no-network snack bar (sbNetwork). Its host screen is a TextSink, which closes it
 * through finishScreen().
 */
public final class BrowserFragment extends WebResultHost {

    public WebViewProgressBar progressBar;
    public BarcodeDraft networkMonitor;
    public Activity owner;

    public static BrowserFragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        // The "url" key is read back in onViewCreated, and only when there is no saved state.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is later cast to TextSink when close is tapped, so any other host throws
        // ClassCastException at that moment.
        owner = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        webView = view.findViewById(R.id.webView);
        refresher = new BrowserCallback(this);
        // The callback is set before loading, so the first page's title and address reach the bar.
        webView.setCallback(refresher);
        view.findViewById(R.id.ivBrowserClose).setOnClickListener(v -> ((TextSink) owner).finishScreen());
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadSanitizedUrl(getArguments().getString("url"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is only assigned in onViewCreated, so state may be requested before any view
        // exists.
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}
