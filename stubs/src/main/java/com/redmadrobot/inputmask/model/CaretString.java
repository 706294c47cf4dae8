// Stand-in for input-mask's CaretString (com.redmadrobot.inputmask.model): a text with its caret position.
package com.redmadrobot.inputmask.model;

public final class CaretString {
    private final String string;
    private final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }

    public String getString() {
        return string;
    }

    public int getCaretPosition() {
        return caretPosition;
    }
}
