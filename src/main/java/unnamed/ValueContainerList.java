package unnamed;

/**
 * The end of a chain: its value goes to onValue; an error, having no consumer, goes to ErrorHooks.
 */
public final class ValueContainerList extends Source.Terminal {
    public final ValueConsumer onValue;

    public ValueContainerList(ValueConsumer onValue) {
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
