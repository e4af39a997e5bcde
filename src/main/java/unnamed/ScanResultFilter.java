package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A job without a result. Kind 0: the task's call() (its value dropped); kind 1: the task's run();
 * kind 2: the source task, its values dropped; kind 3: the source task, an error ending it as a
 * completion. subscribe()/build() start it.
 */
public final class ScanResultFilter extends Source {
    public final int kind;
    private final Source chain;

    public ScanResultFilter(Object task, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.chain = Source.ignoreElements(Source.fromCallable((Callable) task, true));
                break;
            case 1:
                this.chain = Source.fromAction((Runnable) task);
                break;
            case 2:
                this.chain = Source.ignoreElements((Source) task);
                break;
            default:
                this.chain = Source.onErrorComplete((Source) task);
                break;
        }
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    @Override
    public ScanResultSource subscribeOn(Scheduler scheduler) {
        return new ScanResultSource(this, scheduler, 1);
    }

    /** Same as subscribeOn. */
    public ScanResultSource runOn(Scheduler scheduler) {
        return new ScanResultSource(this, scheduler, 1);
    }

    /** The end delivered on the scheduler. */
    public ScanResultSource observeOn(Scheduler scheduler) {
        return new ScanResultSource(this, scheduler, 0);
    }

    /**
     * Starts the job. An error that reaches here (no stage took it) goes to ErrorHooks; the
     * returned handle stops the job.
     */
    public RunnableDisposable subscribe() {
        AtomicReference<Result> upstream = new AtomicReference<>();
        Source.Flag stopped = new Source.Flag();
        subscribeActual(new Sink() {
            @Override
            public void onSubscribe(Result handle) {
                upstream.set(handle);
                if (stopped.disposed) {
                    handle.dispose();
                }
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable error) {
                if (!stopped.disposed) {
                    ErrorHooks.onError(new UnhandledErrorException(error));
                }
            }

            @Override
            public void onComplete() {
            }
        });
        return new RunnableDisposable((Runnable) () -> {
            stopped.dispose();
            Result handle = upstream.get();
            if (handle != null) {
                handle.dispose();
            }
        });
    }

    /** Same as subscribe(). */
    public RunnableDisposable build() {
        return subscribe();
    }
}
