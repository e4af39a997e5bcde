// Stand-in for Firebase sessions internals in package unnamed (not available here; compile-only): a subscriber entry.
package unnamed;

/** A registered session subscriber and the handle completed when it arrives. */
public final class ComponentEntry {
    public Object factory;
    public final Completer handle = new Completer();
}
