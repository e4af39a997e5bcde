/*
 * Routes a main-screen click by kind: kinds 0 to 2 start the history, generator list and settings
 * screens, kinds 3 and 4 share the image pick, kind 5 toggles batch mode, and any other kind runs
 * a MainActivityTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;

/**
 * The main screen's buttons, by kind: 0 history, 1 create, 2 settings, 3 and 4 pick an image from
 * the gallery (permission view, main screen), 5 batch mode on/off, 6 ask for the camera permission.
 */
public final class MainClickListener implements View.OnClickListener {
    public final Qr2MainActivity activity;
    public final int kind;

    public MainClickListener(Qr2MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, Qr2HistoryActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, Qr2GeneratorListActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, Qr2SettingsActivity.class));
                return;
            case 3:
            // Kind 3 falls through to kind 4's case, so both pick an image.
            case 4:
                activity.pickImage();
                return;
            case 5:
                activity.toggleBatchMode();
                return;
            // Covers kind 6 and every unlisted kind, each running MainActivityTask of kind 1.
            default:
                new MainActivityTask(activity, 1).run();
        }
    }
}
