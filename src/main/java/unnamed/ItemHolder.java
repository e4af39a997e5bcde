package unnamed;

import android.view.View;

/**
 * A list row's views (a plain view holder): kept in the row view's tag, so the list adapters reuse
 * the row and its looked-up views.
 */
public abstract class ItemHolder {

    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }
}
