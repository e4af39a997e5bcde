// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the file producer.
package unnamed;

/** The file producer of a DataStore. */
public interface FileSource {
}
