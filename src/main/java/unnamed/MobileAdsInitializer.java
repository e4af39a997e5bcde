/*
 * Process-wide holder for a mobile ads service object. getInstance creates the single instance on
 * demand, initialize creates the service once from the registry factory, resetState makes two
 * calls on it, and getInitializationStatus converts the service's status list into a map-backed
 * zzbqp. A RemoteException is logged rather than thrown; the status query then returns
 * SimpleInitStatus(11).
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqo;
import com.google.android.gms.internal.ads.zzbqp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MobileAdsInitializer {
    public final Object initLock = new Object();
    public boolean initStarted = false;
    public boolean initComplete = false;
    public IMediaPlayer mobileAdsService;
    public final Object statusLock = new Object();
    public final ConfigListHolder statusHolder;
    public final ArrayList pendingCallbacks;
    public static MobileAdsInitializer instance;
    public AdLoaderSlot appOpenLoader;
    public AdLoaderSlot interstitialLoader;
    public AdLoaderSlot rewardedLoader;

    static {
        new HashSet<>(Arrays.asList(new PreloadFormat[]{PreloadFormat.APP_OPEN_AD, PreloadFormat.INTERSTITIAL, PreloadFormat.REWARDED}));
    }

    public MobileAdsInitializer() {
        statusHolder = new ConfigListHolder(new ArrayList<>());
        pendingCallbacks = new ArrayList();
    }

    /**
     * Each zzbqg becomes a zzbqo that is READY when zzb is true and NOT_READY otherwise; a later
     * entry with the same zza key replaces an earlier one.
     */
    public static zzbqp convertStatuses(final List list) {
        final HashMap hashMap = new HashMap<>();
        for(zzbqg status : (List<zzbqg>) list) {
            hashMap.put(status.zza, new zzbqo(status.zzb ? AdapterState.READY
                    : AdapterState.NOT_READY, status.zzd, status.zzc));
        }

        return new zzbqp(hashMap);
    }

    public static MobileAdsInitializer getInstance() {
        // Locking on the class makes concurrent first calls share one instance.
        synchronized(MobileAdsInitializer.class) {
            if(instance == null) {
                instance = new MobileAdsInitializer();
            }

            return instance;
        }
    }

    public final void initialize(final Context context) {
        // Only the first call creates the service; later calls keep it whatever context they pass.
        if(mobileAdsService == null) {
            mobileAdsService = (IMediaPlayer) new SettingManagerTask(AdsClientRegistry.instance.factory, context).create(context, false);
        }
    }

    public final void resetState() {
        final IMediaPlayer iMediaPlayer = mobileAdsService;
        // Before initialize this does nothing.
        if(iMediaPlayer == null) {
            return;
        }

        try {
            iMediaPlayer.zze();
            mobileAdsService.zzj(null, new ScaleTypeWrapper(null));
        }
        catch(RemoteException e) {
            AdErrorLog.error("Unable to reset the mobile ads state.");
        }
    }

    public final InitStatus getInitializationStatus() {
        SimpleInitStatus fallback;
        synchronized(statusLock) {
            // Fails fast with an exception when called before initialize.
            Assertions.checkState("MobileAds.initialize() must be called prior to getting initialization status.", mobileAdsService != null);
            IMediaPlayer service = mobileAdsService;
            if(service != null) {
                try {
                    return convertStatuses(service.zzq());
                }
                catch(RemoteException e) {
                    AdErrorLog.error("Unable to get Initialization status.");
                    return new SimpleInitStatus(11);
                }
            }

            fallback = new SimpleInitStatus(11);
        }

        return fallback;
    }
}
