/*
 * After a task completes, builds a telemetry record for one method call on a connected client and
 * posts it to the API manager's handler. onComplete first checks manager readiness, the global
 * settings, the client's connection info and the per-method configuration from
 * findMethodConfiguration. It then derives status codes from the task outcome and optional latency
 * fields. Sampling rate, window and limit come from the settings, or default to 0, 5000 and 100
 * when no settings exist.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ConnectionTelemetryCallback implements OnCompleteListener {

    public final GoogleApiManager apiManager;
    public final int methodId;
    public final ApiKey apiKey;
    /**
     * Compared with SystemClock.elapsedRealtime() at completion to give the elapsed-time offset in
     * the record.
     */
    public final long startRealtimeMillis;
    /**
     * Latency fields are reported only when this value is positive. It is then copied into the
     * record as its start time.
     */
    public final long delayMillis;

    public ConnectionTelemetryCallback(
            GoogleApiManager apiManager,
            int methodId,
            ApiKey apiKey,
            long delayMillis,
            long startRealtimeMillis) {
        this.apiManager = apiManager;
        this.methodId = methodId;
        this.apiKey = apiKey;
        this.startRealtimeMillis = startRealtimeMillis;
        this.delayMillis = delayMillis;
    }

    // Returns the configuration only if telemetry is enabled for this method and the limit is not reached.
    public static TelemetryConfiguration findMethodConfiguration(
            ClientConnectionInfo connInfo, ConnectableClient connectableClient, int methodId) {
        TelemetryConfiguration configuration = connectableClient.getTelemetryConfiguration();
        if (configuration == null
                || !configuration.enabled
                || connInfo.requestCount >= configuration.maxRequests) {
            return null;
        }
        // An allow list takes precedence. When it is present, the method must appear in it and any
        // deny list is ignored; the deny list is consulted only when no allow list exists. With
        // neither list, any method passes. For example, an allow list {1, 5} with methodId 3
        // returns null.
        int[] allowed = configuration.allowedMethodIds;
        if (allowed != null) {
            boolean n = false;
            int i = 0;
            while (true) {
                if (i >= allowed.length) {
                    break;
                }

                if (allowed[i] == methodId) {
                    n = true;
                    break;
                }

                i++;
            }
            if (!n) return null;
        } else {
            int[] denied = configuration.deniedMethodIds;
            if (denied != null) {
                int n = denied.length;
                int i = 0;
                while (true) {
                    if (i >= n) break;
                    if (denied[i] == methodId) return null;
                    i++;
                }
            }
        }
        return configuration;
    }

    @Override
    public final void onComplete(TaskBase task) {
        // Nothing is reported unless four things hold: the manager is ready, settings are absent
        // or enabled, connection info exists for apiKey, and its client is a ConnectableClient.
        if (apiManager.isReady()) {
            TelemetrySettings settings = (TelemetrySettings)
                    SettingsModel.instance().settings;
            if (settings == null || settings.enabled) {
                ClientConnectionInfo info = (ClientConnectionInfo) apiManager.connectionInfos.get(apiKey);
                if (info != null) {
                    ConnectionClient client = info.client;
                    if (client instanceof ConnectableClient) {
                        ConnectableClient connectableClient = (ConnectableClient) client;
                        TelemetryConfiguration config;
                        int windowMillis;
                        int limit;
                        int rate;
                        long startMillis = 0L;
                        long realTimeMillis = 0L;
                        int statusCodeIntern;
                        int statusCodeExtern = -1;
                        boolean includeLatency;

                        includeLatency = this.delayMillis > 0L; // latency enabled
                        int gCoreServiceId = connectableClient.getGCoreServiceId();

                        if (settings != null) {
                            // With settings present, latency needs both a positive delay and
                            // delayAlways.
                            includeLatency &= settings.delayAlways;
                            windowMillis = settings.intervalMillis;
                            limit = settings.limit;
                            rate = settings.rate;
                            // For a client that has connection info and is not connecting, the
                            // per-method configuration overrides the settings. A null result drops
                            // the report, reportEnabled replaces the delayAlways condition, and
                            // maxRequests replaces the limit.
                            if (connectableClient.hasConnectionInfo()
                                    && !connectableClient.isConnecting()) {
                                config = findMethodConfiguration(info, connectableClient, methodId);
                                if (config == null) return;

                                includeLatency =
                                        config.reportEnabled && delayMillis > 0L; // latency enabled

                                limit = config.maxRequests;
                            }
                        } else {
                            windowMillis = 5000;
                            limit = 100;
                            rate = 0;
                        }

                        // Success gives 0 for both codes. A failure that is not canceled and
                        // carries an ApiException takes the status code and its connection
                        // result's error code, or -1 without one. Any other exception gives 101,
                        // and cancellation gives 100; in both of those cases the external code
                        // stays -1.
                        if (task.isSuccessful()) {
                            statusCodeIntern = 0;
                            statusCodeExtern = 0;
                        } else if (!((TaskCompletionSource) task).canceled) {
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                Status status = ((ApiException) exception).status;
                                statusCodeIntern = status.g;
                                ConnectionResult connectionResult = status.j;
                                statusCodeExtern =
                                        connectionResult != null ? connectionResult.errorCode : -1;
                            } else {
                                statusCodeIntern = 101;
                            }
                        } else {
                            statusCodeIntern = 100;
                        }

                        // Without latency, the start and wall-clock times stay 0 and the offset
                        // stays -1. With latency, a startRealtimeMillis of 1000 and an
                        // elapsedRealtime of 1250 give an offset of 250. The int cast truncates
                        // differences beyond the int range.
                        int elapsedRealTimeOffset = -1;
                        if (includeLatency) {
                            startMillis = delayMillis;
                            realTimeMillis = System.currentTimeMillis();
                            elapsedRealTimeOffset =
                                    (int) (SystemClock.elapsedRealtime() - startRealtimeMillis);
                        }

                        MethodInvocation invocation = new MethodInvocation(
                                methodId,
                                statusCodeIntern,
                                statusCodeExtern,
                                startMillis,
                                realTimeMillis,
                                null,
                                null,
                                gCoreServiceId,
                                elapsedRealTimeOffset);

                        // Packs the invocation with rate, window and limit, then hands it to the
                        // manager's handler so processing runs on that handler's thread.
                        ZipFile telemetryData = new ZipFile(invocation, rate,
                                windowMillis,
                                limit);
                        Handler handler = apiManager.handler;
                        handler.sendMessage(handler.obtainMessage(18, telemetryData));
                    }
                }
            }
        }
    }
}
