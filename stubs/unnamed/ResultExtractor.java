// Stand-in for Play services internals in package unnamed (not available here): a binder extractor.
package unnamed;

/** Turns a module's binder into its service interface. */
public interface ResultExtractor {
    Object extract(Object binder);
}
