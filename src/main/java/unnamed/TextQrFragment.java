/*
 * Builds the plain-text form, whose code holds the typed text unchanged: submit passes the field's
 * text to process, and each edit makes UrlTextWatcher re-check the Done button against
 * isInputValid.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The plain-text form: the code holds the text as typed.
 */
public class TextQrFragment extends InputFragment {
    /**
     * Set in onViewCreated, so isInputValid and submit must not run before the view exists.
     */
    public EditText textInput;

    @Override
    public final String getTitle() {
        return getString(R.string.text);
    }

    @Override
    public final boolean isInputValid() {
        // Only the length is checked, so text of spaces alone counts as valid.
        return textInput.getText().length() > 0;
    }

    @Override
    public final void submit() {
        process(textInput.getText().toString());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_text, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textInput = view.findViewById(R.id.edtText);
        textInput.addTextChangedListener(new UrlTextWatcher(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        textInput.post(new Callback2(this, 14));
    }
}
