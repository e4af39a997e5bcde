// Stand-in for a library logger in package unnamed (compile-only): its tag.
package unnamed;

/** A log tag. */
public final class LogTag {
    private final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
