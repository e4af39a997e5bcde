// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): a transport.
package unnamed;

/** A transport for one priority. */
public final class Transport {
}
