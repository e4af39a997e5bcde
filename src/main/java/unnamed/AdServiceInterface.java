/*
 * Declares a Binder-style contract (it extends IInterface) made only of abstract methods. Some
 * take listeners, callbacks, parcels, strings, flags or a long, and others return flags, strings,
 * a Bundle, a long, a wrapped object or handles. It holds no state and fixes no call order, so
 * every behaviour lies with the class that implements it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzbyb;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzcam;

/**
 * Extending IInterface requires implementers to supply asBinder(), which ties each instance to the
 * Binder object that carries these calls.
 */
public interface AdServiceInterface extends IInterface {

    boolean zzA();

    boolean zzB();

    void zzC(zzcam parcel);

    void zzD(String value);

    void zzE(String value);

    AdResponseHandle zzF();

    void zzG(AdSettingsParcel settings);

    void zzH(AdOnPaidListener listener);

    void zzI(AdVideoSettings settings);

    void zzJ(zzbfa config);

    void zzK(boolean flag);

    void zzP(AdCustomListener listener);

    void zzQ(AdRequestParcel request, AdLoadCallback callback);

    void zzR(IObjectWrapper wrapper);

    void zzS(AdFullScreenCallback callback);

    void zzT(long value);

    long zzU();

    void zzY(AdReportListener listener);

    IObjectWrapper zzb();

    void zzc();

    boolean zzd();

    void zzdR(AdEventListener listener);

    boolean zze(AdRequestParcel request);

    void zzf();

    void zzg();

    void zzi(AppEventListener listener);

    void zzj(AdMetadataListener listener);

    Bundle zzk();

    void zzl();

    void zzm();

    AdSizeParcel zzn();

    void zzo(AdSizeParcel size);

    void zzp(zzbyb listener);

    void zzq(zzbye listener, String value);

    String zzr();

    String zzs();

    AdInfoHandle zzt();

    String zzu();

    AppEventListener zzv();

    AdEventListener zzw();

    void zzx(zzbhz listener);

    void zzy(AdClickListener listener);

    void zzz(boolean flag);

}
