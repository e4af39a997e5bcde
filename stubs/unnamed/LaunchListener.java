// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the launch listener.
package unnamed;

/** Told whether an ad's link was launched. */
public interface LaunchListener {
    void zza(boolean launched);

    void zzb(int result);
}
