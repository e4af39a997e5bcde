/*
 * GET request for the ads network layer that records debug events around the call. The constructor
 * logs the outgoing request. zzs logs the status, headers, any non-2xx error and the body, then
 * forwards the response to the listener. Each logging step is skipped unless DebugEventLogger is
 * enabled.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaru;
import com.google.android.gms.internal.ads.zzary;
import com.google.android.gms.internal.ads.zzase;
import com.google.android.gms.internal.ads.zzasv;
import com.google.android.gms.internal.ads.zzcen;

import java.util.Map;
import java.util.Objects;

public final class LoggingNetworkRequest extends zzary {
    public final DebugEventLogger debugLog;
    public final zzcen listener;

    public LoggingNetworkRequest(String str, zzcen zzcenVar) {
        // The listener is both wrapped in an InitCallback for the superclass and kept so it can
        // receive responses.
        super(0, str, new InitCallback(zzcenVar, 25));
        this.listener = zzcenVar;
        this.debugLog = new DebugEventLogger();
        if (DebugEventLogger.isEnabled()) {
            DebugEventLogger eventLogger = this.debugLog;
            eventLogger.logEvent("onNetworkRequest", new jg1(str, "GET", null, null, 16));
        }
    }

    @Override // com.google.android.gms.internal.ads.zzary
    public final zzase zzr(zzaru zzaruVar) {
        return zzase.zza(zzaruVar, zzasv.zza(zzaruVar));
    }

    @Override // com.google.android.gms.internal.ads.zzary
    public final void zzs(Object obj) {
        zzaru zzaruVar = (zzaru) obj;
        Map map = zzaruVar.zzc;
        int i = zzaruVar.zza;
        DebugEventLogger eventLogger = this.debugLog;
        Objects.requireNonNull(eventLogger);
        if (DebugEventLogger.isEnabled()) {
            eventLogger.logEvent("onNetworkResponse", new StatusEventPayload(i, 6, map));
            // Any status outside 200 to 299 also logs an error event. For example, a 404 logs both
            // the response and the error.
            if (i < 200 || i >= 300) {
                eventLogger.logEvent("onNetworkRequestError", new ErrorEventPayload(null));
            }
        }
        byte[] bArr = zzaruVar.zzb;
        // The body is logged only when the response carries one.
        if (DebugEventLogger.isEnabled() && bArr != null) {
            eventLogger.logEvent("onNetworkResponseBody", new SettingsModel(bArr));
        }
        // The listener is called whether or not logging ran.
        this.listener.zzc(zzaruVar);
    }
}
