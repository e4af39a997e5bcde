/*
 * A broadcast receiver that answers every broadcast by starting SystemAlarmService with the action
 * ACTION_CONSTRAINTS_CHANGED. The extras and action of the incoming intent do not change what gets
 * started. The static block sets up the logger tag once, when the class loads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final int NO_FLAGS = 0;

    static {
        WorkLogger.tagWithPrefix("ConstraintProxy");
    }

    public final void onReceive(Context context, Intent intent) {
        WorkLogger logger = WorkLogger.get();
        String.format("onReceive : %s", intent);
        logger.debug();
        int i = ConstraintsConfig.flags;
        // An explicit component intent, so the service is started by class whatever broadcast came
        // in.
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
