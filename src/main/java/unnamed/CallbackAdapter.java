package unnamed;

/**
 * Kind 1: passes a service's callbacks (finished, result, error) on to the target (a Callback).
 */
public final class CallbackAdapter implements Callback {
    public final Callback target;
    public final int kind;

    public CallbackAdapter(Callback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        target.onFinished();
    }

    @Override
    public void onResult(Result result) {
        target.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        target.onError(error);
    }
}
