// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the adapter states.
package unnamed;

/** A mediation adapter's initialization state. */
public enum AdapterState {
    NOT_READY,
    READY
}
