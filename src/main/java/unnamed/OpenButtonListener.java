package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The open button of the new-app page: logs where the page was opened from and opens the store
 * page of the promoted app (remote config app_lead_pkg, else the built-in package).
 */
public final class OpenButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final String source;
    public final int kind;

    public OpenButtonListener(Activity activity, String source, int kind) {
        this.activity = activity;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        FirebaseAnalytics.getInstance(activity).logEvent("app_lead_open", bundle);
        String pkg = RemoteConfig.getInstance().getString("app_lead_pkg");
        if (TextUtils.isEmpty(pkg)) {
            pkg = activity.getString(R.string.app_lead_package);
        }
        AppUtils.openPlayStore(activity, pkg);
    }
}
