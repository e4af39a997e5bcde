/*
 * Picks a platform ad measurement API for the running device and wraps it, or returns null when
 * none applies. On API 33 and up, an extension version of at least 5 from SdkFeatureA selects the
 * MeasurementManager system service. On API 31 or 32 only, a version of at least 9 from
 * SdkFeatureB selects MeasurementManager.get instead. The chosen manager goes into a
 * MeasurementManagerAdapter, which is wrapped in turn in the returned MeasurementService.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

public abstract class AdServicesMeasurementFactory {
    

    public abstract ResultFuture registerSourceEvent(Uri uri, InputEvent inputEvent);


    public static final MeasurementService getMeasurementService(Context context) {
        MeasurementManagerAdapter measurementManagerAdapter;
        ne0.o(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;
        SdkFeatureA sdkFeatureA = SdkFeatureA.INSTANCE;
        if (sdkInt >= 33) {
            sdkFeatureA.extensionVersion();
        }
        // Below API 33 the ternary yields 0, which fails the check, so older devices reach the
        // branch below without querying SdkFeatureA.
        if ((sdkInt >= 33 ? sdkFeatureA.extensionVersion() : 0) >= 5) {
            Object systemService = context.getSystemService(MeasurementManager.class);
            ne0.n(systemService, "context.getSystemService\u2026ementManager::class.java)");
            measurementManagerAdapter = new MeasurementManagerAdapter((MeasurementManager) systemService);
        } else {
            SdkFeatureB sdkFeatureB = SdkFeatureB.INSTANCE;
            // Any level other than 31 or 32 yields 0 here, so it gets null.
            if ((sdkInt == 31 || sdkInt == 32 ? sdkFeatureB.extensionVersion() : 0) >= 9) {
                try {
                    MeasurementManager measurementManager = MeasurementManager.get(context);
                    ne0.n(measurementManager, "get(context)");
                    measurementManagerAdapter = new MeasurementManagerAdapter(measurementManager);
                } catch (NoClassDefFoundError e) {
                    int currentSdk = Build.VERSION.SDK_INT;
                    if (currentSdk == 31 || currentSdk == 32) {
                        sdkFeatureB.extensionVersion();
                    }
                    measurementManagerAdapter = null;
                }
            } else {
                measurementManagerAdapter = null;
            }
        }
        // Both fallbacks end here as null, so every caller must check the result before use.
        if (measurementManagerAdapter != null) {
            return new MeasurementService(measurementManagerAdapter);
        }
        return null;
    }
}
