package unnamed;

import android.app.Fragment;

import com.syravex.android.view.webview.MyWebView;
import com.syravex.vision.shared.views.SnackBar;

/**
 * The parts of the in-app browser fragment that the network-back task (Callback2 kind 25) works
 * on: the page to reload, the title refresher and the no-network snack bar.
 */
public abstract class WebResultHost extends Fragment {

    public MyWebView webView;
    public BrowserCallback refresher;
    public SnackBar snackBar;
}
