// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a wrapped factory.
package unnamed;

/** A named component's factory, wrapped (to trace its creation). */
public final class WrappedFactory {
    public final int kind;
    public final String name;
    public final RegisteredComponent component;

    public WrappedFactory(int kind, String name, RegisteredComponent component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }
}
