// Stand-in for ML Kit internals in package unnamed (ML Kit never runs here; compile-only): a model key.
package unnamed;

/** The key of an ML Kit model factory. */
public final class ModelKey {
    public final String name;

    public ModelKey(String name) {
        this.name = name;
    }
}
