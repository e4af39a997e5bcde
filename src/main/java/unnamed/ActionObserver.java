package unnamed;

/**
 * The end of a job: its completion runs onComplete; an error, having no consumer, goes to
 * ErrorHooks.
 */
public final class ActionObserver extends Source.Terminal {
    public final Runnable onComplete;

    public ActionObserver(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        end();
        ErrorHooks.onError(new UnhandledErrorException(error));
    }

    @Override
    public void onComplete() {
        if (!end()) {
            return;
        }
        try {
            onComplete.run();
        } catch (Throwable error) {
            AsyncSource.throwIfFatal(error);
            ErrorHooks.onError(error);
        }
    }
}
