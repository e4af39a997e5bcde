package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The URL form's chips: 0 "https://", 1 "http://" and 2 "www." go in front of the typed text,
 * 3 ".com" goes after it.
 */
public final class UrlSuffixClickListener implements View.OnClickListener {
    public final UrlQrFragment fragment;
    public final int kind;

    public UrlSuffixClickListener(UrlQrFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.insertText("https://");
                return;
            case 1:
                fragment.insertText("http://");
                return;
            case 2:
                fragment.insertText("www.");
                return;
            default:
                EditText input = fragment.inputField;
                input.append(".com");
                input.setSelection(input.getText().length());
                return;
        }
    }
}
