// Stand-in for androidx.core / appcompat text internals in package unnamed (not available here): the compat text view.
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A text view with compat text metrics (AppCompatTextView). */
public class CompatTextView extends TextView {
    public CompatTextView(Context context) {
        super(context);
    }
}
