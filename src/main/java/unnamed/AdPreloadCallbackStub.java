/*
 * Binder dispatcher that reads an incoming transaction by its code and forwards it to the abstract
 * preloader methods it inherits through AdPreloaderInterface. Each case reads its arguments in the
 * fixed order the sender wrote them and passes the parcel to zzbcu.zzh before making the call. It
 * then writes a no-exception marker and any result into the reply. Callback binders become local
 * callback objects when queryLocalInterface finds one in this process; otherwise they are wrapped
 * in a proxy. Unknown codes return false to signal they were not handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzcaz;

import java.util.ArrayList;

public abstract class AdPreloadCallbackStub extends zzbct implements AdPreloaderInterface {
    /**
     * The string is passed unchanged to the superclass.
     */
    public AdPreloadCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean zzdd(int code, Parcel parcel, Parcel reply, int flags) {
        AdPreloadCallbackV2 callbackV2 = null;
        AdPreloadCallback callback = null;
        switch (code) {
            case 1:
                // The configuration list is read before the callback binder, matching the order in
                // which the sender writes them.
                ArrayList createTypedArrayList = parcel.createTypedArrayList(PreloadConfigurationParcel.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder leaves callback null, and zze then receives null.
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the object itself when the binder lives in this
                    // process, which skips marshalling; otherwise a proxy wraps the remote binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloadCallback");
                    if (queryLocalInterface instanceof AdPreloadCallback) {
                        callback = (AdPreloadCallback) queryLocalInterface;
                    } else {
                        callback = new AdPreloadCallbackProxy(readStrongBinder, "com.google.android.gms.ads.internal.client.IAdPreloadCallback");
                    }
                }
                zzbcu.zzh(parcel);
                zze(createTypedArrayList, callback);
                reply.writeNoException();
                return true;
            case 2:
                String readString = parcel.readString();
                zzbcu.zzh(parcel);
                boolean zzf = zzf(readString);
                reply.writeNoException();
                // Booleans cross the binder as an int: 1 for true, 0 for false.
                reply.writeInt(zzf ? 1 : 0);
                return true;
            case 3:
                String readString2 = parcel.readString();
                zzbcu.zzh(parcel);
                zzcaz zzg = zzg(readString2);
                reply.writeNoException();
                zzbcu.zze(reply, zzg);
                return true;
            case 4:
                String readString3 = parcel.readString();
                zzbcu.zzh(parcel);
                boolean zzh = zzh(readString3);
                reply.writeNoException();
                reply.writeInt(zzh ? 1 : 0);
                return true;
            case 5:
                String readString4 = parcel.readString();
                zzbcu.zzh(parcel);
                zzbex zzi = zzi(readString4);
                reply.writeNoException();
                zzbcu.zze(reply, zzi);
                return true;
            case 6:
                String readString5 = parcel.readString();
                zzbcu.zzh(parcel);
                boolean zzj = zzj(readString5);
                reply.writeNoException();
                reply.writeInt(zzj ? 1 : 0);
                return true;
            case 7:
                String readString6 = parcel.readString();
                zzbcu.zzh(parcel);
                IBannerAd zzk = zzk(readString6);
                reply.writeNoException();
                zzbcu.zze(reply, zzk);
                return true;
            case 8:
                // Code 8 hands the raw binder to zzbts.zzf, calls none of the abstract methods and
                // writes no result.
                zzbts.zzf(parcel.readStrongBinder());
                zzbcu.zzh(parcel);
                reply.writeNoException();
                return true;
            case 9:
                String readString7 = parcel.readString();
                // The order is string, then configuration parcelable, then callback binder;
                // reading out of this order would misparse everything after it.
                PreloadConfigurationParcel configuration = (PreloadConfigurationParcel) zzbcu.zzb(parcel, PreloadConfigurationParcel.CREATOR);
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloadCallbackV2");
                    if (queryLocalInterface2 instanceof AdPreloadCallbackV2) {
                        callbackV2 = (AdPreloadCallbackV2) queryLocalInterface2;
                    } else {
                        // Same local-or-proxy choice as code 1, but for the V2 callback
                        // descriptor.
                        callbackV2 = new AdPreloadCallbackV2Proxy(readStrongBinder2, "com.google.android.gms.ads.internal.client.IAdPreloadCallbackV2");
                    }
                }
                zzbcu.zzh(parcel);
                boolean zzm = zzm(readString7, configuration, callbackV2);
                reply.writeNoException();
                reply.writeInt(zzm ? 1 : 0);
                return true;
            case 10:
                // For the int-plus-string codes, the int is read first.
                int readInt = parcel.readInt();
                String readString8 = parcel.readString();
                zzbcu.zzh(parcel);
                boolean zzn = zzn(readInt, readString8);
                reply.writeNoException();
                reply.writeInt(zzn ? 1 : 0);
                return true;
            case 11:
                String readString9 = parcel.readString();
                zzbcu.zzh(parcel);
                IBannerAd zzo = zzo(readString9);
                reply.writeNoException();
                zzbcu.zze(reply, zzo);
                return true;
            case 12:
                String readString10 = parcel.readString();
                zzbcu.zzh(parcel);
                zzbex zzp = zzp(readString10);
                reply.writeNoException();
                zzbcu.zze(reply, zzp);
                return true;
            case 13:
                String readString11 = parcel.readString();
                zzbcu.zzh(parcel);
                zzcaz zzq = zzq(readString11);
                reply.writeNoException();
                zzbcu.zze(reply, zzq);
                return true;
            case 14:
                // The slot and name are read in the same int-then-string order as the other paired
                // codes, and the configuration comes back as a parcelable.
                int readInt5 = parcel.readInt();
                String readString14 = parcel.readString();
                zzbcu.zzh(parcel);
                PreloadConfigurationParcel zzr = zzr(readInt5, readString14);
                reply.writeNoException();
                zzbcu.zzd(reply, zzr);
                return true;
            case 15:
                int readInt6 = parcel.readInt();
                zzbcu.zzh(parcel);
                // Takes only an int and returns a Bundle.
                Bundle zzs = zzs(readInt6);
                reply.writeNoException();
                zzbcu.zzd(reply, zzs);
                return true;
            case 16:
                int readInt2 = parcel.readInt();
                String readString12 = parcel.readString();
                zzbcu.zzh(parcel);
                int zzt = zzt(readInt2, readString12);
                reply.writeNoException();
                // The int result is written as is, not mapped to 1 or 0.
                reply.writeInt(zzt);
                return true;
            case 17:
                int readInt3 = parcel.readInt();
                String readString13 = parcel.readString();
                zzbcu.zzh(parcel);
                boolean zzu = zzu(readInt3, readString13);
                reply.writeNoException();
                reply.writeInt(zzu ? 1 : 0);
                return true;
            case 18:
                int readInt4 = parcel.readInt();
                zzbcu.zzh(parcel);
                // Code 18 takes only an int and writes nothing beyond the no-exception marker.
                zzv(readInt4);
                reply.writeNoException();
                return true;
            default:
                // Unrecognised codes fall through here so they are reported as unhandled.
                return false;
        }
    }
}
