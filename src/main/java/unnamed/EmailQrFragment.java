/*
 * A generator form for an e-mail code. onViewCreated finds the address, subject and body fields,
 * and isInputValid requires an address that is not blank. submit builds the mailto text and hands
 * it to process. Subject and body are percent-encoded with Uri.encode, while the trimmed address
 * is appended as typed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The e-mail form: the code holds mailto:<address>, with ?subject= and &body= (percent-encoded)
 * when those are filled.
 */
public class EmailQrFragment extends InputFragment {
    public EditText addressInput;
    public EditText subjectInput;
    public EditText bodyInput;

    @Override
    public final String getTitle() {
        return getString(R.string.email);
    }

    @Override
    public final boolean isInputValid() {
        return addressInput.getText().toString().trim().length() > 0;
    }

    @Override
    public final void submit() {
        String subject = subjectInput.getText().toString();
        String body = bodyInput.getText().toString();
        StringBuilder sb = new StringBuilder("mailto:").append(addressInput.getText().toString().trim());
        char separator = '?';
        // Only an empty subject or body is skipped; subject and body are not trimmed, so
        // whitespace alone is still encoded and added.
        if (!subject.isEmpty()) {
            sb.append(separator).append("subject=").append(Uri.encode(subject));
            separator = '&';
        }
        if (!body.isEmpty()) {
            sb.append(separator).append("body=").append(Uri.encode(body));
        }
        process(sb.toString());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_email, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressInput = view.findViewById(R.id.edtEmail);
        subjectInput = view.findViewById(R.id.edtSubject);
        bodyInput = view.findViewById(R.id.edtBody);
        addressInput.addTextChangedListener(new UrlTextWatcher(this, 7));
    }
}
