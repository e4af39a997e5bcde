// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): a preloader slot.
package unnamed;

/** A preloader slot of one ad format. */
public class AdLoaderSlot {
}
