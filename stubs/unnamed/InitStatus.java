// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the initialization status.
package unnamed;

/** The SDK's initialization status. */
public interface InitStatus {
}
