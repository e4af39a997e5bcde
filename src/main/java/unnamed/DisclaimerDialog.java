package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * Warns before a scanned link is opened (argument "url"), with "don't show again" (cbNeverShow).
 * Open runs the pending action, or opens the link outside the app when there is none.
 */
public final class DisclaimerDialog extends DialogFragment {

    public PendingAction action;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String url = getArguments().getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_url_disclaimer, null);
        ((android.widget.TextView) view.findViewById(R.id.tvDisclaimerUrl)).setText(url);
        view.findViewById(R.id.btnDisclaimerOpen).setOnClickListener(new DialogClickListener(this, view, url, 0));
        view.findViewById(R.id.btnDisclaimerCancel).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.url_disclaimer_title)
                .setView(view)
                .create();
    }
}
