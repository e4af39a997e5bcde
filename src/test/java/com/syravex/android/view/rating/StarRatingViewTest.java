/*
 * Checks the star rating view, built from an empty attribute set under Robolectric: a tap on a
 * star view sets the count to that star's 1-based position, selects every star up to it, and
 * reports the count to the listener, unless the view is disabled.
 */
package com.syravex.android.view.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StarRatingViewTest {

    private StarRatingView newView() {
        Context context = RuntimeEnvironment.getApplication();
        return new StarRatingView(context, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void tapSelectsStarsUpToTheTappedOneAndTellsTheListener() {
        StarRatingView view = newView();
        List<Integer> told = new ArrayList<>();
        view.setListener(told::add);

        view.starViews.get(2).performClick();

        assertEquals(3, view.getStars());
        // The listener is told exactly once, with the 1-based count rather than the tapped index
        // 2.
        assertEquals(List.of(3), told);
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3, view.starViews.get(i).isSelected());
        }
    }

    @Test
    public void disabledViewIgnoresTaps() {
        StarRatingView view = newView();
        // A count of 2 is set before disabling, so the ignored tap on the fifth star must leave 2
        // stars with only the first two selected.
        view.setStar(2);
        view.setEnabled(false);

        view.starViews.get(4).performClick();

        assertEquals(2, view.getStars());
        assertTrue(view.starViews.get(1).isSelected());
        assertFalse(view.starViews.get(4).isSelected());
    }
}
