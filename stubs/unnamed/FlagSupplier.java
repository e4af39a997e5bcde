// Stand-in for Google Analytics measurement internals in package unnamed (not available here; compile-only): a flag supplier.
package unnamed;

/** Supplies a measurement flag value. */
public interface FlagSupplier {
    Object zza();
}
