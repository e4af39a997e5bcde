// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the encoder options.
package unnamed;

/** JSON encoder options. */
public final class EncoderConfig {
    public boolean indent;
    public String separator;
    public String lineEnding;
    public boolean sortKeys;
}
