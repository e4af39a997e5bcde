// Stand-in for Kotlin stdlib internals in package unnamed: the suspended marker.
package unnamed;

/** Coroutine markers (kotlin.coroutines.intrinsics). */
public final class hr {
    public static final Object COROUTINE_SUSPENDED = new MarkerSymbol("COROUTINE_SUSPENDED", 0);

    private hr() {
    }
}
