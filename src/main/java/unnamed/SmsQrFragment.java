/*
 * Input form that builds an SMS payload for QR generation from a phone number and an optional
 * message. The two fields are bound in onViewCreated, so isValid and buildContent must only run
 * after that.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

public class SmsQrFragment extends InputFragment {
    public static final int DEFAULT_VALUE = 0;
    public EditText messageInput;
    public EditText phoneInput;

    @Override
    public final String getTitle() {
        return getString(R.string.sms);
    }

    @Override
    public final boolean isValid() {
        // Only the phone number is required; the message may be empty.
        return this.phoneInput.getText().length() > 0;
    }

    @Override
    public final void buildContent() {
        String phone = this.phoneInput.getText().toString();
        String message = this.messageInput.getText().toString();
        // For example, phone 123 and message hi give smsto:123:hi. With no message the result is
        // smsto:123, with no trailing colon.
        submitContent(new StringBuilder("smsto:").append(phone).append(!message.isEmpty() ? StringFormatter.concat(":", message) : "").toString());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_qr_generator_sms, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Deferred through the field's message queue rather than run during onResume itself.
        this.phoneInput.post(new Callback2(this, 16));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.phoneInput = (EditText) view.findViewById(R.id.edtPhone);
        this.messageInput = (EditText) view.findViewById(R.id.edtMessage);
        // The watcher is attached to the phone field only, the one field that isValid checks.
        this.phoneInput.addTextChangedListener(new UrlTextWatcher(this, 5));
    }
}
