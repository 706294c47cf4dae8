// Stand-in for input-mask's MaskedTextChangedListener (com.redmadrobot.inputmask): formats an EditText by a mask as the user types.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

/**
 * This stub is only a TextWatcher; the library's listener is also a View.OnFocusChangeListener and
 * acts when the field gains or loses focus.
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final Mask mask;
    private final boolean autocomplete;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean deleting;
    private boolean editing;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, ValueListener valueListener) {
        this.mask = new Mask(format);
        this.autocomplete = autocomplete;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = count > 0 && after == 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Replaces the text with its formatted form; decoration is not completed while deleting. */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editing) {
            return;
        }
        String text = editable.toString();
        int caret = field.getSelectionEnd() < 0 ? text.length() : field.getSelectionEnd();
        Mask.Result result = mask.apply(new CaretString(text, caret), autocomplete && !deleting);
        String formatted = result.getFormattedText().getString();
        if (!formatted.equals(text)) {
            editing = true;
            editable.replace(0, editable.length(), formatted);
            editing = false;
        }
        field.setSelection(Math.min(result.getFormattedText().getCaretPosition(), field.getText().length()));
        if (valueListener != null) {
            valueListener.onTextChanged(result.getComplete(), result.getExtractedValue());
        }
    }
}
