// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the app data.
package unnamed;

import java.util.List;

/** The app's identity for crash reports. */
public final class AppInfo {
    public final String appId;
    /** The mapping file (build) id. */
    public final Object buildId;
    public final List buildIdInfos;
    public final String installUuid;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final VersionHolder versionHolder;
    public Item firstItem;

    public AppInfo(String appId, String buildId, List buildIdInfos, String installUuid, String packageName,
            String versionCode, String versionName, VersionHolder versionHolder) {
        this.appId = appId;
        this.buildId = buildId;
        this.buildIdInfos = buildIdInfos;
        this.installUuid = installUuid;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionHolder = versionHolder;
    }

    public void refresh() {
    }
}
