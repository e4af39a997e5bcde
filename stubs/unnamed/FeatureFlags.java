// Stand-in for ML Kit's build flags (whether the barcode model is bundled), which can't be had here.
package unnamed;

public final class FeatureFlags {

    public static boolean isBundled() {
        return true;
    }
}
