/*
 * AtomicReference-based disposable whose type picks how clear and dispose act. Type 1, built from
 * a runnable, runs it at most once, with getAndSet(null) letting only one caller obtain it. Other
 * types dispose through DisposableHelper. setResource and onError ignore the type: the first sets
 * a resource only once, the second marks the reference DISPOSED and reports the error to
 * ErrorHooks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference implements Callback, Result {
    public final int type;

    public RunnableDisposable(int type) {
        super();
        this.type = type;
    }

    public RunnableDisposable(Object runnable) {
        super(runnable);
        this.type = 1;
    }

    @Override
    public final void clear() {
        switch (type) {
            case 0:
                DisposableHelper.dispose(this);
                break;

            case 1:
                Object obj = get();
                // The plain get() skips the swap once cleared; getAndSet then settles races so
                // exactly one caller runs the runnable.
                if (obj != null) {
                    obj = getAndSet(null);
                    if (obj != null) {
                        ((Runnable) obj).run();
                    }
                }
                break;

            default:
                DisposableHelper.dispose(this);
                break;
        }
    }

    @Override
    public void dispose() {
        clear();
    }

    /** Type 1 holds its runnable until it has run; the other types hold DISPOSED once disposed. */
    public boolean isDisposed() {
        return type == 1 ? this.get() == null : this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(final Throwable t) {
        // The reference is marked disposed before the error is reported, wrapped in
        // UnhandledErrorException.
        this.lazySet(DisposableHelper.DISPOSED);
        ErrorHooks.onError(new UnhandledErrorException(t));
    }

    @Override
    public void setResource(final Result result) {
        DisposableHelper.setOnce(this, result);
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")";
            default:
                return super.toString();
        }
    }
}
