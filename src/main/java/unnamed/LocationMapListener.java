package unnamed;

import android.app.Activity;

/**
 * Fallback of the map action when no app takes a geo: link: the point on Google Maps in the
 * browser.
 */
public final class LocationMapListener implements Runnable {

    public final Activity activity;
    public final double latitude;
    public final double longitude;

    public LocationMapListener(Activity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        AppUtils.openUrl(activity, "https://maps.google.com/?q=" + latitude + "," + longitude);
    }
}
