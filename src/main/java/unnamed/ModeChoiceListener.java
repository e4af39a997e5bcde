/*
 * Dialog click handler that turns the selection held in state into a gesture setting, then tells
 * the host a choice was made.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzebb;
import com.google.android.gms.internal.ads.zzebf;

import java.util.concurrent.atomic.AtomicInteger;

public final class ModeChoiceListener implements DialogInterface.OnClickListener {

	public final GestureDialogHost host;
	public final AtomicInteger state;
	public final int skipValue;
	public final int shakeValue;
	public final int flickValue;

	public ModeChoiceListener(GestureDialogHost host, AtomicInteger state, int skipValue, int shakeValue, int flickValue) {
		this.host = host;
		this.state = state;
		this.skipValue = skipValue;
		this.shakeValue = shakeValue;
		this.flickValue = flickValue;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		GestureDialogHost host = this.host;
		zzebf settings = host.gestureSettings;
		// State is read at click time. skipValue leaves the settings unchanged, shakeValue and
		// flickValue pick SHAKE or FLICK, and any other value sets NONE.
		if (this.state.get() != this.skipValue) {
			if (this.state.get() == this.shakeValue) {
				settings.zze(zzebb.SHAKE);
			} else if (this.state.get() == this.flickValue) {
				settings.zze(zzebb.FLICK);
			} else {
				settings.zze(zzebb.NONE);
			}
		}
		// Runs in every case, skip included.
		host.onChoiceMade();
	}
}
