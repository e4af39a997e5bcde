// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a qualified type.
package unnamed;

/** A component type with its qualifier (Qualified). */
public final class ClassId {
    public final Class qualifier;
    public final Class type;

    public ClassId(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
