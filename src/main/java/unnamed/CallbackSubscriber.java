/*
 * Ends a chain by handing each value to onResult and the one error to onError; a failing onResult
 * disposes the subscription and its error takes the error path.
 */
package unnamed;

/**
 * The end of a chain with two callbacks: values go to onResult, the error to onError.
 */
public final class CallbackSubscriber extends Source.Terminal {
    public final int kind;
    public final ValueConsumer onResult;
    public final ValueConsumer onError;

    public CallbackSubscriber(int kind, ValueConsumer onResult, ValueConsumer onError) {
        this.kind = kind;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onResult.accept(value);
        } catch (Throwable error) {
            AsyncSource.throwIfFatal(error);
            // Disposing first makes onNext ignore any later value once onResult has failed.
            dispose();
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        // When end() reports false, the error goes to ErrorHooks instead of the onError consumer.
        if (!end()) {
            ErrorHooks.onError(error);
            return;
        }
        try {
            onError.accept(error);
        } catch (Throwable failure) {
            AsyncSource.throwIfFatal(failure);
            ErrorHooks.onError(failure);
        }
    }

    @Override
    public void onComplete() {
        end();
    }
}
