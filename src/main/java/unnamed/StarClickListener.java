package unnamed;

import android.view.View;

import com.syravex.android.view.rating.StarRatingView;

/**
 * A tap on star number {@code star} of a StarRatingView: while the view is enabled, the stars up
 * to this one are selected and the view's listener is told.
 */
public final class StarClickListener implements View.OnClickListener {
    public final int star;
    public final StarRatingView view;

    public StarClickListener(int star, int kind, StarRatingView view) {
        this.star = star;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.enabled) return;
        view.setStar(star);
        if (view.listener != null) {
            view.listener.onRatingChanged(star);
        }
    }
}
