package unnamed;

/**
 * Puts a chain's last value into the holder and releases its waiter at the end; an error goes to
 * onError and to the holder.
 */
public final class BlockingResultObserver extends Source.Terminal {
    public final ResultHolder holder;
    public final ValueConsumer onError;
    public final int kind;
    public final boolean flag;

    public BlockingResultObserver(ResultHolder holder, ValueConsumer onError, int kind, boolean flag) {
        this.holder = holder;
        this.onError = onError;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onNext(Object value) {
        holder.value = value;
    }

    @Override
    public void onError(Throwable error) {
        end();
        try {
            onError.accept(error);
        } catch (Throwable failure) {
            AsyncSource.throwIfFatal(failure);
            ErrorHooks.onError(failure);
        }
        holder.error = error;
        holder.latch.countDown();
    }

    @Override
    public void onComplete() {
        end();
        holder.latch.countDown();
    }
}
