package unnamed;

import android.app.Activity;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Kind 18 wraps the FirebaseAnalytics (Qr2App.analytics = AppServices.analyticsHolder, read as
 * analytics, firebaseAnalytics or delegate). Kind 16 holds the Application (AppHolder.contextHolder).
 * Kind 17 is the banner host of a screen whose only banner room is its adContainer: the container
 * shows while a banner does.
 */
public final class PreferencesHolder extends AnalyticsHolder implements BannerHost {

    public final Object firebaseAnalytics;
    public final Object application;
    public final Object app;
    public final Object context;

    public PreferencesHolder(Object value, int kind) {
        super(kind);
        switch (kind) {
            case 18:
                this.analytics = value;
                this.delegate = value;
                this.firebaseAnalytics = value;
                this.application = null;
                this.app = null;
                this.context = null;
                break;
            default:
                this.firebaseAnalytics = null;
                this.application = value;
                this.app = value;
                this.context = value;
                this.delegate = value;
        }
    }

    @Override
    public void applyBannerMargin() {
        ((Activity) context).findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
    }

    @Override
    public void resetBottomMargin() {
        ((Activity) context).findViewById(R.id.adContainer).setVisibility(View.GONE);
    }
}
