/*
 * Reacts to a ResultData delivery: a null value is ignored, and only an instance made with type 2
 * and non-empty content wraps the data in an ActionTask and runs it. zze does nothing with its
 * string.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcei;
import com.google.android.gms.internal.ads.zzdjy;

public final class ScanUrlCallback implements zzdjy {

    public final String content;

    public final int type;

    public final QrCodeResult source;

    public ScanUrlCallback(QrCodeResult source, int type, String content) {
        this.source = source;
        this.type = type;
        this.content = content;
    }

    @Override
    public final void zzd(ResultData data) {
        if (data == null) {
            return;
        }
        // Any other type, or null or empty content, ends the call without work even when the data
        // is non-null.
        if (type == 2 && !TextUtils.isEmpty(content)) {
            ActionTask task = new ActionTask(23, this, data);
            AdUtils utils = AdServices.utils;
            // Off the main thread the task runs right away, on it the task goes to the background executor.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                task.run();
                return;
            }
            zzcei.zza.execute(task);
        }
    }

    @Override
    public final void zze(String s) {
    }

}
