// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a dependent component.
package unnamed;

/** A component built on a shared dependency. */
public final class DependentComponent {
    public final SharedDependency dependency;

    public DependentComponent(SharedDependency dependency) {
        this.dependency = dependency;
    }
}
