package unnamed;

import android.content.Intent;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorActivity;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;
import com.syravex.vision.barcode.qrgenerator.history.presentation.BarcodeGeneratorHistoryActivity;

/**
 * The clicks of the create list. Kind 2 opens the created codes, 3 closes the list, 4 makes a
 * code of the clipboard, the others open a form (5 url, 6 text, 7 contact, 8 wifi, 9 event,
 * 10 phone, 0 email, 1 sms).
 */
public class ActivityClickListener implements View.OnClickListener {
    public final Qr2GeneratorListActivity activity;
    public final int kind;

    public ActivityClickListener(Qr2GeneratorListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Qr2GeneratorActivity.launch(activity, 6);
                return;
            case 1:
                Qr2GeneratorActivity.launch(activity, 7);
                return;
            case 2:
                activity.startActivity(new Intent(activity, BarcodeGeneratorHistoryActivity.class));
                return;
            case 3:
                activity.finish();
                return;
            case 4:
                Qr2GeneratorActivity.launch(activity, 8);
                return;
            default:
                // Kinds 5 to 10 are the forms 0 (url) to 5 (phone).
                Qr2GeneratorActivity.launch(activity, kind - 5);
                return;
        }
    }
}
