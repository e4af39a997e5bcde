// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the metadata repo.
package unnamed;

import android.graphics.Typeface;

/** The emoji font and its metadata, with listeners waiting for it. */
public final class EmojiMetadataSet {
    public final Typeface typeface;
    public final Object metadata;
    public Object listeners;

    public EmojiMetadataSet(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
