package unnamed;

/**
 * A once-per-process start step run through FileUtils.scheduleOnce. Kind 2 is the remote config
 * fetch: the stand-in has nothing to fetch, so its defaults are all there is.
 */
public final class StartupTask implements Runnable {

    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                RemoteConfig.getInstance();
                Logger2.tag("config").debug("remote config: using defaults");
                return;
            default:
        }
    }
}
