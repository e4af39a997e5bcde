package unnamed;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.android.view.rating.StarRatingView;

/**
 * The exit rating dialog: five stars, a feedback field shown for fewer than five, and a submit
 * button (DialogClickListener: five stars open the store page, fewer thank for the feedback).
 * The stars given are stored (KEY_RATING_STARS_CLICKED). Closing the dialog in any way runs the
 * handler's onClosed.
 */
public final class RatingDialog extends DialogFragment {
    /** Null after the system recreated the dialog; it then only closes. */
    public RatingHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr2_rating_dialog, container, false);
        StarRatingView stars = view.findViewById(R.id.ratingStars);
        EditText feedback = view.findViewById(R.id.edtFeedback);
        Button submit = view.findViewById(R.id.btnSubmit);
        submit.setEnabled(false);
        stars.setListener(count -> {
            SharedPreferences prefs = (SharedPreferences) AnalyticsHolder.get(getActivity()).delegate;
            prefs.edit().putInt("KEY_RATING_STARS_CLICKED", count).apply();
            feedback.setVisibility(count < 5 ? View.VISIBLE : View.GONE);
            submit.setEnabled(true);
        });
        submit.setOnClickListener(new DialogClickListener(this, stars, feedback, 1));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (handler != null) {
            handler.onClosed.run();
        }
    }
}
