// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the init target.
package unnamed;

import android.content.Context;

/** What the emoji font loading starts from. */
public final class EmojiInitTarget {
    public final Context context;

    public EmojiInitTarget(Context context) {
        this.context = context;
    }
}
