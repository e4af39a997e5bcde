// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the store config.
package unnamed;

/** Event store limits. */
public final class PreferencesModel {
    public long retentionMs;
}
