// Stand-in for Play services internals in package unnamed (not available here): the module load failure.
package unnamed;

/** A Play services module could not be loaded. */
public final class ModuleLoadException extends Exception {
    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
