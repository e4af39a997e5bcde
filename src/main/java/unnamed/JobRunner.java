package unnamed;

/**
 * Runs a job with its callbacks: its end runs onComplete, its error goes to onError.
 */
public final class JobRunner {
    public final BackgroundJob job;
    public final Runnable onComplete;
    public final ValueConsumer onError;
    private ScanResultFilter chain;

    public JobRunner(BackgroundJob job, Runnable onComplete, ValueConsumer onError) {
        this.job = job;
        this.onComplete = onComplete;
        this.onError = onError;
    }

    /** Attaches the callbacks. */
    public JobRunner prepare() {
        chain = new ScanResultFilter(Source.callbacks(job, null, onComplete, onError), 3);
        return this;
    }

    /** Starts the job. */
    public RunnableDisposable execute() {
        return chain.subscribe();
    }
}
