// Stand-in for a library function in package unnamed (compile-only): a string mapper.
package unnamed;

/** Maps a string to a value (or null). */
public interface StringMapper {
    Object apply(Object value);
}
