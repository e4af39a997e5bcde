// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a deferred initialization.
package unnamed;

/**
 * A deferred initialization: kinds 0 and 1 initialize the ads SDK (nothing to do here, no
 * service), kind 3 is a DataStore initializer.
 */
public final class InitTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public InitTask(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    public InitTask(MobileAdsInitializer initializer, int kind) {
        this(initializer, null, kind);
    }

    @Override
    public void run() {
        if (target instanceof MobileAdsInitializer) {
            ((MobileAdsInitializer) target).resetState();
        }
    }
}
