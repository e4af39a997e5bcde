package unnamed;

/**
 * The background scheduler under the name the app start and the batch screen use.
 */
public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io;

    private BackgroundSchedulers() {
    }
}
