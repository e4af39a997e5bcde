// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent) in package unnamed, not on the class path here: the future the ads SDK hands back.
package unnamed;

/** A result still to come (ListenableFuture). */
public final class ListenableFuture {
}
