package unnamed;

/**
 * An error consumer: kind 0 hands the error to ErrorHooks as unhandled, kind 1 drops it.
 */
public final class ErrorCallback implements ValueConsumer {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            ErrorHooks.onError(new UnhandledErrorException((Throwable) value));
        }
    }
}
