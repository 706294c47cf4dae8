/*
 * Watches a login field that may hold a phone number or other text, and rewrites a valid phone
 * into the mask "+[0] [000] [000]-[00]-[00]" with country code 7. beforeTextChanged records the
 * old text and, while a mask is shown, what the edit removed. onTextChanged either stores the
 * input as rawText or replays an edit of the mask on rawText, then sets phoneValid or restoreText.
 * afterTextChanged acts on those flags, writing the mask or rawText back through setCurrentText
 * and setCursorPosition. The callbacks pass state through the fields, so they rely on the
 * platform's before, on, after order.
 */
package com.tordaria.zabava.utils

import android.text.Editable
import android.text.TextWatcher
import ru.rt.video.app.utils.RegExUtils
import timber.log.Timber
import kotlin.math.abs

/**
 * Subclasses reach the real field by overriding getCursorOffset, setCurrentText and
 * setCursorPosition; here they return 0, only store the text, and do nothing.
 */
open class BaseLoginFormatter(private val onTextChangedCallback: ((text: String) -> Unit)) : TextWatcher {
    private val loggingEnabled = false
    /**
     * The mask last written; non-empty means the field shows a mask, so edits are replayed on
     * rawText instead of taken as input.
     */
    var formattedText = ""
    var previousText = ""
    var restoreText = false
    @JvmField
    var cursorPosition = 0
    var textBeforeChange = ""
    var changeStart: Int = 0
    var deletedText = ""
    var insertedText = ""
    var rawText = ""
    /**
     * Consumed by afterTextChanged, which applies the mask and clears it.
     */
    var phoneValid = false
    private var currentText = ""

    open fun getCursorOffset(): Int = 0
    open fun setCurrentText(text: String) {
        currentText = text
    }

    open fun setCursorPosition(position: Int) {}

    /**
     * Maps an edit of the 11-digit mask onto rawText by digit index, shifted by rawDigitCount - 11
     * to align the ends. Example: rawText "89161234567", mask "+7 916 123-45-67", deleting the '9'
     * at index 3 gives formattedPos 1, range 1..2, rawText "8161234567", cursorPosition 1.
     */
    private fun applyFormatting() {
        var formattedPos = -1

        // An edit at the very end maps past the last digit, so the insertion is appended.
        if (changeStart == textBeforeChange.length) {
            formattedPos = 11 //length fixed mask
        } else {
            textBeforeChange.forEachIndexed { i, c ->
                if (c.isDigit() && i <= changeStart) {
                    formattedPos++
                }
            }
        }

        if (formattedPos >= 0) {
            val deleteCount = deletedText.count { it.isDigit() }
            val rawDigitCount = rawText.count { it.isDigit() }

            formattedPos += rawDigitCount

            var startPos = formattedPos - 11
            if (startPos >= 0) {
                // findDigitIndex gives -1 when rawText has fewer digits, and either end then falls
                // back to the end of rawText.
                var rangeOpenStart = findDigitIndex(rawText, startPos)
                if (rangeOpenStart == -1) {
                    rangeOpenStart = rawText.length
                }
                // The range spans as many raw digits as the edit removed; separators between them
                // are replaced too.
                var rangeOpenEnd = findDigitIndex(rawText, startPos + deleteCount)
                if (rangeOpenEnd == -1) {
                    rangeOpenEnd = rawText.length
                }
                rawText = rawText.replaceRange(rangeOpenStart, rangeOpenEnd, insertedText).toString()
                cursorPosition = rangeOpenStart + insertedText.length
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        val formattedNewText = s.toString()
        if (loggingEnabled) {
            Timber.d("afterTextChanged, $formattedNewText")
        }

        // A rejected edit of the mask: show rawText again at the cursor set by applyFormatting.
        if (restoreText) {
            restoreText = false
            setCurrentText(rawText)
            setCursorPosition(cursorPosition)
            return
        }

        // Нет изменений в input, выходим
        if (previousText == formattedNewText)
            return

        if (phoneValid) {
            if (formattedText.isEmpty()) {
                val cleanRaw = filterPhoneChars(rawText)
                // Mask characters are stripped and the last ten characters follow the +7.
                val newText = cleanRaw.substring(cleanRaw.length - 10)
                var resultText = "+7$newText"
                resultText = PhoneFormatter.applyMask(resultText, "+[0] [000] [000]-[00]-[00]")
                formattedText = resultText
                phoneValid = false
                // Maps the cursor from typed text to mask by digit index. Example: offset 4 in
                // "89161234567" follows digit 3; the fourth mask digit '6' is at index 5, so the
                // cursor goes to 6. A cursor at the end finds no digit and lands at the end of the
                // mask.
                val offset = getCursorOffset()
                var formattedPos = -1
                if (offset == formattedNewText.length) {
                    formattedPos = formattedNewText.length
                } else {
                    formattedNewText.forEachIndexed { i, c ->
                        if (c.isDigit() && i <= offset - 1) {
                            formattedPos++
                        }
                    }
                }
                val textPos = formattedNewText.count { it.isDigit() }
                val startPos = formattedPos + (11 - textPos)
                formattedPos = findDigitIndex(formattedText, startPos)
                if (formattedPos == -1) {
                    formattedPos = formattedText.length
                } else {
                    formattedPos++
                }
                setCurrentText(formattedText)
                setCursorPosition(formattedPos)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = s.toString()
        if (loggingEnabled) {
            Timber.d("beforeTextChanged, $previousText, $start, $count, $after")
        }
        // Edit details are only kept while a mask is shown, for applyFormatting; an overrunning
        // range yields empty deletedText.
        if (formattedText.isNotEmpty()) {
            deletedText = if (start + count > previousText.length) {
                ""
            } else {
                previousText.substring(start, start + count)
            }
            changeStart = start
            textBeforeChange = previousText
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val formattedNewText = s.toString()
        currentText = formattedNewText
        if (loggingEnabled) {
            Timber.d("onTextChanged, $formattedNewText, $start, $before, $count")
        }
        // Removing more than two characters at once into an empty field drops the mask, so the
        // next text counts as raw input.
        if (formattedNewText.isEmpty()) {
            val countAfterDelete = start - before
            if (countAfterDelete < 0 && abs(countAfterDelete) > 2) {
                formattedText = ""
            }
        }
        onTextChangedCallback.invoke(formattedNewText)
        val cleanText = filterPhoneChars(formattedNewText)

        // Запоминаем текст до изменения, откатываем только если он есть
        if (formattedText.isEmpty()) {
            rawText = formattedNewText
        } else {
            if (formattedNewText != formattedText) {
                // Empty when nothing was added (count 0) or the range overruns the text.
                insertedText = if (start + count > formattedNewText.length || start + count <= start) {
                    ""
                } else {
                    formattedNewText.substring(start, start + count)
                }
                applyFormatting()
                //очищаем formattedText
                formattedText = ""
                //если ввод телефона валидный или нет то в afterTextChanged телефон восстановится
                if (RegExUtils.phoneRegex.matches(filterPhoneChars(rawText))) {
                    phoneValid = true
                    return
                }
                restoreText = true
                return
            }
        }
        // Validity is judged on letters, digits and '@' only, so typed '+', spaces or dashes don't
        // block a match.
        phoneValid = RegExUtils.phoneRegex.matches(cleanText)
    }


    companion object {
        /**
         * Returns the string index of the digit with the given zero-based digit index, or -1 if
         * there are fewer digits; in "+7 916" digit 1 is at index 3.
         */
        private fun findDigitIndex(str: String, digitIndex: Int): Int {
            var counter = -1 //позиция первой цифры
            return str.indexOfFirst { symbol ->
                if (symbol.isDigit()) {
                    counter++
                }
                counter == digitIndex
            }
        }

        private fun filterPhoneChars(raw: String): String {
            val cleanNumberBuilder = StringBuilder()
            raw.forEach { c ->
                if (c.isLetterOrDigit() || c == '@') {
                    cleanNumberBuilder.append(c)
                }
            }
            return cleanNumberBuilder.toString()
        }
    }
}
