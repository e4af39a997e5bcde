/*
 * Client-side proxy for the result service. sendPing sends transaction 1, and sendResult writes
 * the result into the request parcel and sends transaction 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbcs;
import com.google.android.gms.internal.ads.zzbcu;

public final class ResultServiceProxy extends zzbcs implements ResultService {

	@Override
	public final void sendPing() {
		zzda(1, zza());
	}

	@Override
	public final void sendResult(ResultParcel barcode) {
		Parcel parcel = zza();
		zzbcu.zzc(parcel, barcode);
		zzda(2, parcel);
	}

	public ResultServiceProxy(IBinder iBinder, String iBinderName) {
		super(iBinder, iBinderName);
	}
}
