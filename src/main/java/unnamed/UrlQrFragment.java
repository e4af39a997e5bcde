/*
 * Collects a URL in an EditText. onCreateView inflates the layout, and onViewCreated binds the
 * input and four shortcut labels, attaching a text watcher and one click listener per label, each
 * tagged with its own index from 0 to 3. isInputValid and submit both read that EditText, so they
 * need onViewCreated to have run. insertText puts a given string in front of whatever has been
 * typed.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

public class UrlQrFragment extends InputFragment {

    public TextView httpsView;
    public TextView httpView;
    public TextView wwwView;
    public TextView comView;
    public EditText inputField;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.httpsView = view.findViewById(R.id.tvHttps);
        this.httpView = view.findViewById(R.id.tvHttp);
        this.wwwView = view.findViewById(R.id.tvWww);
        this.comView = view.findViewById(R.id.tvCom);
        this.inputField = view.findViewById(R.id.edtInput);
        this.inputField.addTextChangedListener(new UrlTextWatcher(this, 7));
        this.httpsView.setOnClickListener(new UrlSuffixClickListener(this, 0));
        this.httpView.setOnClickListener(new UrlSuffixClickListener(this, 1));
        this.wwwView.setOnClickListener(new UrlSuffixClickListener(this, 2));
        this.comView.setOnClickListener(new UrlSuffixClickListener(this, 3));
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final boolean isInputValid() {
        // Only the length is checked, so a single space counts as valid input.
        Editable text = this.inputField.getText();
        return text.length() > 0;
    }

    @Override
    public final void submit() {
        String input = this.inputField.getText().toString();
        // The raw text, untrimmed, is what process receives.
        this.process(input);
    }

    public final void insertText(String text) {
        String current = this.inputField.getText().toString();
        // The string is prepended rather than appended, and the cursor moves to the end: inserting
        // x before yz gives xyz with the cursor at 3.
        this.inputField.setText(text + current);
        this.inputField.setSelection(this.inputField.getText().length());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_url, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onViewCreated precedes onResume in the fragment lifecycle, so inputField is set here,
        // and posting runs the callback later on the UI thread rather than inside onResume.
        this.inputField.post(new Callback2(this, 18));
    }
}
