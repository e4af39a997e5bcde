// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a subscriber registry.
package unnamed;

/** Subscribers of a config component, with the source they load from and their executor. */
public final class Registry {
    public final int kind;
    public Object subscribers;
    public Object configSource;
    public Object executor;
    public Object items;

    public Registry(int kind) {
        this.kind = kind;
    }

    public void execute() {
    }
}
