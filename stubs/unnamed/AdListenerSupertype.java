// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a listener supertype.
package unnamed;

/** A supertype of the ads SDK's listeners. */
public interface AdListenerSupertype {
}
