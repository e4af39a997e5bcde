package unnamed;

/**
 * What Qr2App learned about this launch: the migration type from ThemeUtil.resolveMigration (1 on
 * a first install, read as launchCount too), the previous and current version codes and names,
 * and the install date.
 */
public final class VersionInfo {

    public final int migrationType;
    public final int launchCount;
    public final int lastVersion;
    public final int versionCode;
    public final String lastVersionName;
    public final String versionName;
    public final long installationDate;

    public VersionInfo(int migrationType, int lastVersion, int versionCode, String lastVersionName, String versionName,
            long installationDate) {
        this.migrationType = migrationType;
        this.launchCount = migrationType;
        this.lastVersion = lastVersion;
        this.versionCode = versionCode;
        this.lastVersionName = lastVersionName;
        this.versionName = versionName;
        this.installationDate = installationDate;
    }
}
