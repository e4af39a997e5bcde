/*
 * A dialog fragment that edits one history record's note. newInstance wires in the detail screen,
 * the record and the repository taken from AppHolder. onCreateDialog shows the record's current
 * note and hands the Save click to ClickActionHandler along with the text field. onNoteSaved
 * copies the field's text into the record, shows it on the detail screen and closes the dialog.
 * onDestroy stops any background work still held.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The note editor of a history record (BarcodeNotes). Save writes the note in the background
 * (ClickActionHandler kind 7); once written (IndexedAction) the record and its detail show it.
 */
public final class EditTextHolder extends DialogFragment {

    /**
     * Cleared rather than disposed in onDestroy, so the container itself stays usable.
     */
    public final DisposableContainer disposables = new DisposableContainer();
    public BarcodeRepository repository;
    public BarcodeRecord item;
    public DetailFragment detail;
    public EditText editText;

    public static EditTextHolder newInstance(DetailFragment detail, BarcodeRecord item) {
        EditTextHolder holder = new EditTextHolder();
        holder.detail = detail;
        holder.item = item;
        holder.repository = AppHolder.getDatabaseHelper();
        return holder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_history_note, null);
        editText = view.findViewById(R.id.edtNote);
        // A null record or a null note leaves the field empty.
        if (item != null && item.note != null) {
            editText.setText(item.note);
        }
        view.findViewById(R.id.btnNoteSave).setOnClickListener(new ClickActionHandler(7, this, editText));
        view.findViewById(R.id.btnNoteCancel).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.detail_note_title)
                .setView(view)
                .create();
    }

    /** The note was written. */
    public void onNoteSaved() {
        // Reads the field again at this point, so the record gets whatever text is in it when the
        // callback arrives.
        item.note = editText.getText().toString();
        if (detail != null) {
            detail.showNote(item.note);
        }
        // Allows the dismissal even after the activity has saved its state, which a callback
        // arriving late from the background write can run into.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
