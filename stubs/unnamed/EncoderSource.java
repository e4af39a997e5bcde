// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): an encoder source.
package unnamed;

/** Where an encoder comes from. */
public final class EncoderSource {
}
