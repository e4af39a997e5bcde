// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a settings clock.
package unnamed;

/** A settings cache clock, chosen by kind. */
public final class ConfigRecord {
    public final int kind;

    public ConfigRecord(int kind) {
        this.kind = kind;
    }
}
