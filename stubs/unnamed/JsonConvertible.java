// Stand-in for a library interface in package unnamed: JSON conversion.
package unnamed;

/** Writes itself as JSON text. */
public interface JsonConvertible {
    String toJson();
}
