package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The Wi-Fi form's security spinner: an open network ("-", position 2) has no password, so the
 * password field is turned off; the Done button follows.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final WifiQrFragment fragment;
    public final int kind;

    public SelectionListener(WifiQrFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.passwordInput.setEnabled(position != 2);
        fragment.updateDoneButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
