package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.syravex.vision.shared.views.InputEditText;

/**
 * Swaps an InputEditText's right icon as its text changes: the empty-state icon (may be null)
 * while empty, the clear icon otherwise.
 */
public final class ClearWatcher implements TextWatcher {
    public final InputEditText editText;

    public ClearWatcher(InputEditText editText, int kind) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Drawable[] drawables = editText.getCompoundDrawables();
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                s.length() == 0 ? editText.emptyIcon : editText.clearIcon, drawables[3]);
    }
}
