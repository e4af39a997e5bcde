/*
 * Builds a vCard 3.0 text from the contact form and hands it to process. onViewCreated binds the
 * six inputs from the inflated layout, so it must run before isInputValid or submit, which read
 * them. Only the trimmed name decides whether the input is valid. The other fields are added only
 * when they are non-empty after trimming, and each value is passed through
 * TextEscaper.escapeValue.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The contact form: the code holds a vCard 3.0 with the name and whichever of organization,
 * phone, e-mail, address and website are filled.
 */
public class ContactQrFragment extends InputFragment {
    /** The name. */
    public EditText inputField;
    public EditText organizationInput;
    public EditText phoneInput;
    public EditText emailInput;
    public EditText addressInput;
    public EditText websiteInput;

    @Override
    public final String getTitle() {
        return getString(R.string.contact);
    }

    @Override
    public final boolean isInputValid() {
        // Trims first, so a name made only of spaces counts as empty and is rejected, as submit
        // would also trim it.
        return inputField.getText().toString().trim().length() > 0;
    }

    @Override
    public final void submit() {
        String name = TextEscaper.escapeValue(inputField.getText().toString().trim());
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        // N and FN both get the whole escaped name; it is not split into family and given parts.
        sb.append("N:").append(name).append('\n');
        sb.append("FN:").append(name).append('\n');
        appendField(sb, "ORG", organizationInput);
        appendField(sb, "TEL", phoneInput);
        appendField(sb, "EMAIL", emailInput);
        appendField(sb, "ADR", addressInput);
        appendField(sb, "URL", websiteInput);
        // No newline follows END:VCARD, so the text ends right after it.
        sb.append("END:VCARD");
        process(sb.toString());
    }

    private static void appendField(StringBuilder sb, String field, EditText input) {
        // A blank field, for example a phone of "  ", trims to empty and adds no line, so the
        // vCard holds only the filled fields.
        String value = input.getText().toString().trim();
        if (!value.isEmpty()) {
            sb.append(field).append(':').append(TextEscaper.escapeValue(value)).append('\n');
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_contact, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputField = view.findViewById(R.id.edtName);
        organizationInput = view.findViewById(R.id.edtOrganization);
        phoneInput = view.findViewById(R.id.edtPhone);
        emailInput = view.findViewById(R.id.edtEmail);
        addressInput = view.findViewById(R.id.edtAddress);
        websiteInput = view.findViewById(R.id.edtWebsite);
        // Only the name field gets a watcher; the other inputs are read just once, in submit.
        inputField.addTextChangedListener(new UrlTextWatcher(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        inputField.post(new Callback2(this, 15));
    }
}
