// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the settings request.
package unnamed;

/** What a settings request tells the server about the app and device. */
public final class RecordPayload {
    public final String appId;
    public final String model;
    public final String osBuild;
    public final String osVersion;
    public final DeviceIdManager idManager;
    public final String instanceId;
    public final String versionName;
    public final String versionCode;
    public final int deliveryMechanism;

    public RecordPayload(String appId, String model, String osBuild, String osVersion, DeviceIdManager idManager,
            String instanceId, String versionName, String versionCode, int deliveryMechanism) {
        this.appId = appId;
        this.model = model;
        this.osBuild = osBuild;
        this.osVersion = osVersion;
        this.idManager = idManager;
        this.instanceId = instanceId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.deliveryMechanism = deliveryMechanism;
    }
}
