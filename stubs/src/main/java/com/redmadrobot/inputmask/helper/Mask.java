// Stand-in for input-mask's Mask (com.redmadrobot.inputmask.helper): formats text by a mask such as "+[0] ([000]) [000]-[00]-[00]".
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

import java.util.ArrayList;
import java.util.List;

/**
 * Mask syntax (as the callers write it): each 0 in square brackets is a digit; a character in curly
 * braces is written and kept in the extracted value; any other character is decoration only.
 */
public final class Mask {
    private static final int FREE = 0;
    private static final int FIXED = 1;
    private static final int SLOT = 2;

    private final List<int[]> elements = new ArrayList<>(); // {kind, char}

    /**
     * Unbalanced or nested brackets are taken as they come, with no error, where the library's
     * mask compiler throws on such a format.
     */
    public Mask(String format) {
        boolean inSlot = false;
        boolean inFixed = false;
        for (char c : format.toCharArray()) {
            if (c == '[' && !inFixed) {
                inSlot = true;
            } else if (c == ']' && inSlot) {
                inSlot = false;
            } else if (c == '{' && !inSlot) {
                inFixed = true;
            } else if (c == '}' && inFixed) {
                inFixed = false;
            } else {
                elements.add(new int[]{inSlot ? SLOT : inFixed ? FIXED : FREE, c});
            }
        }
    }

    /**
     * Formats the text: characters that fit no slot are dropped, decoration is written before the
     * next accepted character, and with autocomplete decoration after the last one is written too.
     */
    public Result apply(CaretString text, boolean autocomplete) {
        String input = text.getString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder pending = new StringBuilder();
        StringBuilder pendingExtracted = new StringBuilder();
        int inputIndex = 0;
        int caret = -1;
        boolean complete = true;

        for (int[] element : elements) {
            char c = (char) element[1];
            if (element[0] != SLOT) {
                if (inputIndex < input.length() && input.charAt(inputIndex) == c) {
                    inputIndex++;
                }
                pending.append(c);
                if (element[0] == FIXED) {
                    pendingExtracted.append(c);
                }
                continue;
            }
            char accepted = 0;
            while (inputIndex < input.length()) {
                char candidate = input.charAt(inputIndex++);
                // Every slot accepts only a digit, whatever its character. In the library [9] is
                // an optional digit, [A] and [a] take letters, and [_] takes letters or digits.
                if (Character.isDigit(candidate)) {
                    accepted = candidate;
                    break;
                }
            }
            if (accepted == 0) {
                complete = false;
                break;
            }
            formatted.append(pending).append(accepted);
            extracted.append(pendingExtracted).append(accepted);
            pending.setLength(0);
            pendingExtracted.setLength(0);
            if (caret < 0 && inputIndex >= text.getCaretPosition()) {
                caret = formatted.length();
            }
        }
        if (autocomplete && pending.length() > 0) {
            formatted.append(pending);
            extracted.append(pendingExtracted);
            if (caret < 0 || caret == formatted.length() - pending.length()) {
                caret = formatted.length();
            }
        }
        if (caret < 0) {
            caret = formatted.length();
        }
        return new Result(new CaretString(formatted.toString(), caret), extracted.toString(), complete);
    }

    public static final class Result {
        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        public CaretString getFormattedText() {
            return formattedText;
        }

        public String getExtractedValue() {
            return extractedValue;
        }

        public boolean getComplete() {
            return complete;
        }
    }
}
