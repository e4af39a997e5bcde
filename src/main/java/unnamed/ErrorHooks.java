package unnamed;

import android.util.Log;

/**
 * Where errors end that no consumer of the chain takes (after the work was disposed, or with no
 * error consumer): they are logged.
 */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        Log.e("ErrorHooks", "Undeliverable error", error);
    }
}
