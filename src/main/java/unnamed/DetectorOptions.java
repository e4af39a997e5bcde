package unnamed;

/**
 * How MultiDetector builds its detectors: with ML Kit or ZXing, for which context, and where the
 * analytics events go (a PreferencesHolder).
 */
public class DetectorOptions {
    public final boolean useMlKit;
    public final Object context;
    public final Object analyticsHolder;

    public DetectorOptions(boolean useMlKit, Object context, Object analyticsHolder) {
        this.useMlKit = useMlKit;
        this.context = context;
        this.analyticsHolder = analyticsHolder;
    }
}
