package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Asked on back when the camera ran but nothing was scanned: leave the app, or stay and scan.
 */
public final class ExitDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.exit_no_result_title)
                .setMessage(R.string.exit_no_result_message)
                .setPositiveButton(R.string.exit_app, (dialog, which) -> getActivity().finish())
                .setNegativeButton(R.string.keep_scanning, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
