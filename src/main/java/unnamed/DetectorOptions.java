package unnamed;

import android.content.Context;

/**
 * How MultiDetector builds its detectors: with ML Kit or ZXing, for which context, and where the
 * analytics events go (a PreferencesHolder).
 */
public class DetectorOptions {
    public final boolean useMlKit;
    public final Context context;
    public final PreferencesHolder analyticsHolder;

    public DetectorOptions(boolean useMlKit, Context context, PreferencesHolder analyticsHolder) {
        this.useMlKit = useMlKit;
        this.context = context;
        this.analyticsHolder = analyticsHolder;
    }
}
