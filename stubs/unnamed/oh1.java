// Stand-in for Kotlin stdlib internals in package unnamed: the Unit value.
package unnamed;

/** The Unit value (kotlin.Unit). */
public final class oh1 {
    public static final oh1 a = new oh1();

    private oh1() {
    }
}
