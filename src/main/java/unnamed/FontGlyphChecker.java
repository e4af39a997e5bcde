/*
 * Asks the Paint whether its typeface can draw the given text.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontGlyphChecker {

	public static boolean hasGlyph(Paint paint, String text) {
		return paint.hasGlyph(text);
	}

}
