/*
 * On every request, builds a new QrCodeResult from a context, a timeout, package info, ad settings
 * and a scheduled executor. Each of these is pulled fresh from its injected provider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzcmj;
import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

import java.util.concurrent.ScheduledExecutorService;

public final class DiffUtilsFactory implements zzikg {
   public final zzikp contextProvider;
   public final zzikp packageInfoProvider;
   public final zzikp executorProvider;
   public final zzikp timeoutProvider;
   public final zzikp settingsProvider;

   /**
    * The parameter order differs from the field order: the timeout comes second, package info
    * third, settings fourth and the executor last.
    */
   public DiffUtilsFactory(zzcmj contextProvider, zzikp timeoutProvider, zzikp packageInfoProvider, zzikp settingsProvider, zzikp executorProvider) {
      this.contextProvider = contextProvider;
      this.timeoutProvider = timeoutProvider;
      this.packageInfoProvider = packageInfoProvider;
      this.settingsProvider = settingsProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object zzb() {
      Context context = ((zzcmj) this.contextProvider).zza();
      // The cast and unboxing throw NullPointerException if the provider yields null. Each other
      // cast throws ClassCastException on a wrong type.
      long timeout = (Long) this.timeoutProvider.zzb();
      PackageInfo packageInfo = (PackageInfo) this.packageInfoProvider.zzb();
      AdSettings settings = (AdSettings) this.settingsProvider.zzb();
      ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.zzb();
      return new QrCodeResult(context, timeout, packageInfo, settings, executor);
   }
}
