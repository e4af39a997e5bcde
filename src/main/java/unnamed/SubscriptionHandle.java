package unnamed;

/**
 * The end of a chain whose callbacks sit in the stages before it: values go to onValue, an error
 * that still arrives goes to ErrorHooks. DisposableHelper.dispose(handle) stops the chain.
 */
public final class SubscriptionHandle extends Source.Terminal {
    public final ValueConsumer onValue;

    public SubscriptionHandle(ValueConsumer onValue) {
        this.onValue = onValue;
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onValue.accept(value);
        } catch (Throwable error) {
            AsyncSource.throwIfFatal(error);
            dispose();
            ErrorHooks.onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        end();
        ErrorHooks.onError(new UnhandledErrorException(error));
    }

    @Override
    public void onComplete() {
        end();
    }
}
