// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a built ad.
package unnamed;

/** A built banner ad. */
public final class ki0 {
}
