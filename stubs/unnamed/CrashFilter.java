// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the crash handler switch.
package unnamed;

/** Tells whether crash reporting is switched off. */
public interface CrashFilter {
    boolean isDisabled();
}
