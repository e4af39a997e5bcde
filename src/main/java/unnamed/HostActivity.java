package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The activity that hosts the generator's forms and result fragment. Its two versions name the
 * same things differently (Qr2: getRightOptionView/clearTitle; result-only: b()/a(); syravex:
 * getRightOptionView/setToolbarTitle), so each method falls back to its other name: a host
 * implements one name of each pair.
 */
public interface HostActivity {

    /** The toolbar's right icon: the forms' Done button, then the result's rate button. */
    default ImageView getRightOptionView() {
        return b();
    }

    default ImageView b() {
        return getRightOptionView();
    }

    default void clearTitle() {
        setToolbarTitle("");
    }

    default void a() {
        clearTitle();
    }

    /** Every host shows activity_qr_code_genarator, whose toolbar title is tvTitle. */
    default void setToolbarTitle(String title) {
        TextView titleView = ((Activity) this).findViewById(R.id.tvTitle);
        titleView.setText(title);
    }

    default void prepareRatingView() {
        a();
    }

    default ImageView ratingView() {
        return b();
    }
}
