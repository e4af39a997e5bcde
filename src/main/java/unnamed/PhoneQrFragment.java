/*
 * A form that turns a phone number into a code holding "tel:" plus the entered number. Once the
 * view exists it looks up the edtPhone field and attaches a UrlTextWatcher (kind 7) to it.
 * isInputValid and submit both trim the entry, so spaces alone never count as a number and never
 * reach process.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The phone number form: the code holds tel:<number>.
 */
public class PhoneQrFragment extends InputFragment {
    public EditText inputField;

    @Override
    public final String getTitle() {
        return getString(R.string.phone);
    }

    @Override
    public final boolean isInputValid() {
        // A field holding only "  " trims to length 0 and is rejected.
        return inputField.getText().toString().trim().length() > 0;
    }

    @Override
    public final void submit() {
        process("tel:" + inputField.getText().toString().trim());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_phone, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputField = view.findViewById(R.id.edtPhone);
        inputField.addTextChangedListener(new UrlTextWatcher(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // View.post queues the callback on the UI thread, so it runs after onResume returns rather
        // than inside it.
        inputField.post(new Callback2(this, 13));
    }
}
