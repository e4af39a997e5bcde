/*
 * ResultReceiver that completes a task source with a null result whenever any result arrives,
 * ignoring both the code and the data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
    public final TaskSource callback;

    public CallbackResultReceiver(Handler handler, TaskSource callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.trySetResult(null);
    }
}
