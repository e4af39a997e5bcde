// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the typeface creator.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Creates a typeface from fetched fonts; there is no font file here. */
public final class TypefaceCreator {
    public static final TypefaceCreator INSTANCE = new TypefaceCreator();

    public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
