/*
 * Shows a row of five star images inflated from a layout. Each star gets a click listener holding
 * its 1-based position, and setStar marks the first n stars selected and the rest unselected. The
 * rating and an enabled flag are kept in fields, and a listener can be set to receive rating
 * changes.
 */
package com.syravex.android.view.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.ArrayList;

import unnamed.RatingListener;
import unnamed.StarClickListener;

public class StarRatingView extends LinearLayout {

    /**
     * Number of selected stars, 0 until setStar is called.
     */
    public int stars = 0;
    public final ArrayList<ImageView> starViews;
    public boolean enabled = true;
    public RatingListener listener;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.rating_widget_star, this, true);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.starViews = new ArrayList<>();
        starViews.add(this.findViewById(R.id.ivStar1));
        starViews.add(this.findViewById(R.id.ivStar2));
        starViews.add(this.findViewById(R.id.ivStar3));
        starViews.add(this.findViewById(R.id.ivStar4));
        starViews.add(this.findViewById(R.id.ivStar5));

        for (int i = 0; i < starViews.size(); i++) {
            // Positions passed to the listeners are 1 to 5, matching the star counts that setStar
            // expects.
            this.starViews.get(i).setOnClickListener(new StarClickListener(i + 1, 2, this));
        }


    }

    public int getStars() {
        return stars;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The view's own enabled state is mirrored in a field.
        this.enabled = enabled;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * n must be 0 to 5: setStar(3) selects stars 0 to 2 and clears 3 and 4, while n above 5 or
     * below 0 makes get throw IndexOutOfBoundsException.
     */
    public void setStar(int n) {
        this.stars = n;

        for (int i = 0; i < this.stars; i++) {
            starViews.get(i).setSelected(true);
        }
        for (int i = this.stars; i < 5; i++) {
            starViews.get(i).setSelected(false);
        }
    }


}
