package unnamed;

/**
 * Callbacks of a piece of work: subscribed (setResource), finished, a result, an error. Each
 * implementing class takes the ones it defines; the others are ignored.
 */
public interface Callback {
    default void setResource(Result resource) {
    }

    default void onFinished() {
    }

    default void onResult(Result result) {
    }

    default void onError(Throwable error) {
    }

    default void clear() {
    }
}
