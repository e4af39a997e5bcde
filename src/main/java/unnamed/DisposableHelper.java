/*
 * Single-constant enum used as a sentinel in AtomicReference slots that hold Result handles. Once
 * a slot holds DISPOSED, these helpers never overwrite it, and any handle offered afterwards is
 * disposed at once. Every update goes through compare-and-set or getAndSet, so concurrent callers
 * cannot lose a handle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Result {
    DISPOSED;

    public static void dispose(AtomicReference atomicReference) {
        Result previous;
        Result current = (Result) atomicReference.get();
        // The plain read skips the write when the slot is already disposed; getAndSet makes sure
        // only one caller gets the previous handle and disposes it.
        if (current != DISPOSED && (previous = (Result) atomicReference.getAndSet(DISPOSED)) != DISPOSED && previous != null) {
            previous.dispose();
        }
    }

    public static boolean isDisposed(Result result) {
        return result == DISPOSED;
    }

    public static boolean replace(AtomicReference atomicReference, Result result) {
        Result result2;
        // Retries until the compare-and-set succeeds; it stops early only when the slot is found
        // disposed.
        while (true) {
            result2 = (Result) atomicReference.get();
            if (result2 == DISPOSED) {
                break;
            } else if (atomicReference.compareAndSet(result2, result)) {
                return true;
            }
        }
        // The slot was disposed, so the incoming handle is disposed too and the caller gets false.
        if (result != null) {
            result.dispose();
        }
        return false;
    }

    public static void reportAlreadySet() {
        ErrorHooks.onError(new ProtocolViolation("Disposable already set!"));
    }

    public static boolean setOnce(AtomicReference atomicReference, Result result) {
        AppHolder.requireNonNull(result, "d is null");
        do {
            if (atomicReference.compareAndSet(null, result)) {
                return true;
            }
        } while (atomicReference.get() == null);
        result.dispose();
        // Losing to DISPOSED is an expected race and fails quietly; losing to any other handle is
        // reported as a protocol violation.
        if (atomicReference.get() != DISPOSED) {
            reportAlreadySet();
        }
        return false;
    }

    public static boolean validate(Result result, Result result2) {
        // true only when no handle was set yet; otherwise the new handle is disposed and the
        // duplicate is reported.
        if (result == null) {
            return true;
        }
        result2.dispose();
        reportAlreadySet();
        return false;
    }

    @Override
    public final void dispose() {
    }
}
