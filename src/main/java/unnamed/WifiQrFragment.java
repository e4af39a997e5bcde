/*
 * Form that builds a Wi-Fi network QR payload from an SSID, a password and a security choice.
 * onViewCreated binds the fields and attaches a shared text watcher. isInputValid decides whether
 * the input is complete, and buildQrContent assembles the WIFI string and publishes it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.galdelia.qrcode.barcode.reader.R;

public class WifiQrFragment extends InputFragment {

	public static final int DEFAULT_INDEX = 0;

	public EditText ssidInput;

	public EditText passwordInput;

	public Spinner securitySpinner;

	@Override
	public final String getTitle() {
		return getString(R.string.wifi);
	}

	@Override
	public final boolean isInputValid() {
		// Both fields are read on each call, and an empty SSID is always invalid.
		final String ssid = ssidInput.getText().toString();
		final String password = passwordInput.getText().toString();
		// The third spinner entry ("-") is an open network without a password
		if (securitySpinner.getSelectedItemPosition() == 2) {
			return !ssid.isEmpty();
		} else {
			return !ssid.isEmpty() && !password.isEmpty();
		}
	}

	@Override
	public final void buildQrContent() {
		final String ssid = ssidInput.getText().toString();
		int encryption;
		// Spinner positions map to codes and then to types: 0 (WPA/WPA2) gives 2 and WPA, 1 gives
		// WEP, and 2 gives 0 and nopass.
		switch (securitySpinner.getSelectedItemPosition()) {
		case 0: {
			encryption = 2;
			break;
		}
		case 1: {
			encryption = 1;
			break;
		}
		case 2: {
			encryption = 0;
			break;
		}
		default: {
			encryption = 0;
			break;
		}
		}
		String encryptionString;
		switch (encryption) {
		case 1: {
			encryptionString = "WEP";
			break;
		}
		case 2: {
			encryptionString = "WPA";
			break;
		}
		case 0: {
			encryptionString = "nopass";
			break;
		}
		default:
			throw null;
		}
		String pass;
		// An open network has no password, so the P field is left out.
		if (securitySpinner.getSelectedItemPosition() != 2) {
			pass = passwordInput.getText().toString();
		} else {
			pass = null;
		}
		// Fields follow the Wi-Fi QR layout, e.g. WPA with SSID Home and password pw gives
		// WIFI:S:Home;T:WPA;P:pw;H:false; when escaping changes nothing.
		final StringBuilder sb = new StringBuilder();
		sb.append("WIFI:");
		if (ssid != null) {
			sb.append("S:");
			sb.append(TextEscaper.escape(ssid));
			sb.append(';');
		}
		sb.append("T:");
		sb.append(encryptionString);
		sb.append(';');
		if (pass != null) {
			sb.append("P:");
			sb.append(TextEscaper.escape(pass));
			sb.append(';');
		}
		sb.append("H:");
		// The hidden-network flag is always written as false.
		sb.append(false);
		sb.append(';');
		publishContent(sb.toString());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_qr_generator_wifi, container, false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The task is posted through the SSID field, so it runs on the UI thread after onResume
		// returns.
		ssidInput.post(new Callback2(this, 19));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ssidInput = view.findViewById(R.id.edtSsid);
		passwordInput = view.findViewById(R.id.edtPassword);
		securitySpinner = view.findViewById(R.id.spinner);
		final String[] options = {"WPA/WPA2", "WEP", "-"};
		final ArrayAdapter<String> mAdapter = new ArrayAdapter(getActivity(),
				R.layout.view_spinner_text,
				options);
		securitySpinner.setAdapter(mAdapter);
		securitySpinner.setOnItemSelectedListener(new SelectionListener(this, 1));
		// One watcher serves both fields.
		final UrlTextWatcher textWatcher = new UrlTextWatcher(this, 8);
		ssidInput.addTextChangedListener(textWatcher);
		passwordInput.addTextChangedListener(textWatcher);
	}
}
