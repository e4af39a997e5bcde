// Stand-in for Kotlin / kotlinx.coroutines internals in package unnamed (compile-only): a marker symbol.
package unnamed;

/** A marker object with a name (kotlinx.coroutines Symbol). */
public final class MarkerSymbol {
    public final String name;
    public final int kind;

    public MarkerSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
