package unnamed;

import android.widget.ImageView;

/**
 * The detail's favourite star: state is the shown result's record (its favourite flag), actionIcon
 * the star, which shows the flag as its selected state.
 */
public final class ItemBinder {

    public final DetailFragment fragment;
    public final ImageView actionIcon;
    public BarcodeRecord state;

    public ItemBinder(DetailFragment fragment, ImageView actionIcon) {
        this.fragment = fragment;
        this.actionIcon = actionIcon;
    }

    public void render() {
        actionIcon.setSelected(state != null && state.favorite);
    }
}
