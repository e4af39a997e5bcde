package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;

/**
 * Reacts to typing. Kind 0: the history search field, which searches again on every change.
 * Kinds 5, 7 and 8 (the SMS, URL/other and Wi-Fi generator forms): the form's Done button follows
 * the input's validity.
 */
public final class UrlTextWatcher implements TextWatcher {

    public final Object target;
    public final int kind;

    public UrlTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                ((Qr2HistoryActivity) target).searchWithInputText();
                return;
            default:
                ((BaseFragment) target).updateDoneButton();
        }
    }
}
