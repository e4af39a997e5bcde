// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the settings manager interface.
package unnamed;

import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbtp;

/** The remote mobile-ads settings manager. */
public interface AdsSettingManager {
    /** Initializes the SDK. */
    void zze() throws RemoteException;

    /** Opens the debug menu for an ad unit. */
    void zzj(String adUnitId, IObjectWrapper context) throws RemoteException;

    /** The adapter statuses. */
    List zzq() throws RemoteException;

    /** Sets the initialization listener. */
    void zzp(StatusListener listener) throws RemoteException;

    /** Sets the adapter creator. */
    void zzo(zzbtp creator) throws RemoteException;
}
