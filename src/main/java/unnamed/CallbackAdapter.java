package unnamed;

/**
 * Kind 1: passes a service's callbacks (finished, result, error) on to the target (a Callback).
 */
public final class CallbackAdapter implements Callback {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        ((Callback) target).onFinished();
    }

    @Override
    public void onResult(Result result) {
        ((Callback) target).onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        ((Callback) target).onError(error);
    }
}
