/*
 * Handles messages by their what code. Code 0 carries a TransformedResult, or null, which is
 * delivered to the callback's delegate. Code 1 carries a RuntimeException, which is rethrown.
 * Other codes are ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zau;

public final class TransformHandler extends zau {
    public final TransformCallback transformCallback;

    public TransformHandler(TransformCallback callback, Looper looper) {
        super(looper);
        this.transformCallback = callback;
    }

    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i == 1) {
                RuntimeException runtimeException = (RuntimeException) message.obj;
                "Runtime exception on the transformation worker thread: ".concat(String.valueOf(runtimeException.getMessage()));
                // Rethrown from handleMessage rather than passed to the delegate.
                throw runtimeException;
            }
            return;
        }
        TransformedResult result = (TransformedResult) message.obj;
        // The delegate is read and called while holding the callback's lock. requireNonNull fails
        // if no delegate is set.
        synchronized (this.transformCallback.lock) {
            TransformCallback delegate = this.transformCallback.delegate;
            Preconditions.requireNonNull(delegate);
            if (result == null) {
                // A null result becomes a failure Status with code 13 and the message "Transform
                // returned null".
                delegate.onFailure(new Status(13, "Transform returned null", null, null));
            } else {
                delegate.onResult(result);
            }
        }
    }
}
