// Stand-in for Google Mobile Ads internals in package unnamed (compile-only): a playback listener.
package unnamed;

/** Media playback events. */
public interface PlaybackListener {
}
