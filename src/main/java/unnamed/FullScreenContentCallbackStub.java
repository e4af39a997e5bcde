/*
 * Binder stub that receives full-screen content events and passes them on to a mediation listener.
 * zzdd maps code 1 to onShowFailed, code 2 to zzc (ad opened) and code 3 to zzd (ad closed). Codes
 * 4 and 5 are acknowledged without any action, and other codes return false. When the callback is
 * null, events are dropped.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbcu;

public final class FullScreenContentCallbackStub extends zzbct implements ContentCallbackInterface {
    public final FullScreenListener callback;

    public FullScreenContentCallbackStub(FullScreenListener callback) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = callback;
    }

    @Override
    public final void onShowFailed(AdErrorParcel error) {
        if (callback != null) {
            error.toAdError();
        }
    }

    @Override
    public final void zzc() {
        FullScreenListener listener = this.callback;
        if (listener != null) {
            // The cast assumes the listener is a MediationFullScreenListener; any other
            // FullScreenListener type would throw ClassCastException here and in zzd.
            MediationFullScreenListener mediationListener = (MediationFullScreenListener) listener;
            mediationListener.listener.onAdOpened(mediationListener.adapter);
        }
    }

    @Override
    public final void zzd() {
        FullScreenListener listener = this.callback;
        if (listener != null) {
            MediationFullScreenListener mediationListener = (MediationFullScreenListener) listener;
            mediationListener.listener.onAdClosed(mediationListener.adapter);
        }
    }

    @Override
    public final boolean zzdd(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The error parcelable is rebuilt with its CREATOR before being handed to
                // onShowFailed.
                AdErrorParcel error = (AdErrorParcel) zzbcu.zzb(parcel, AdErrorParcel.CREATOR);
                zzbcu.zzh(parcel);
                onShowFailed(error);
                reply.writeNoException();
                return true;
            case 2:
                zzc();
                reply.writeNoException();
                return true;
            case 3:
                zzd();
                reply.writeNoException();
                return true;
            case 4:
            // These codes only write the no-exception marker; zze and zzf are not called from
            // here.
            case 5:
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zzf() {
    }
}
