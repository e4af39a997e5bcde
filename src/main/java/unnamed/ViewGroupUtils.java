/*
 * Returns whether the view group clips its children to its padding, read through getClipToPadding.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils
{
    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
