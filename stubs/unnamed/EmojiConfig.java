// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): its settings.
package unnamed;

/** Emoji loading settings. */
public final class EmojiConfig {
    public static final int TRACE_ID = 0;

    private EmojiConfig() {
    }
}
