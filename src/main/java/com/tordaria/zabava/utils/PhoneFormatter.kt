/*
 * Formats phone numbers with input masks. It can format an edit field live as the user types,
 * format a whole string once, or hide all but the last four digits.
 */
package com.tordaria.zabava.utils

import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

object PhoneFormatter {
    fun createMaskWatcher(editText: EditText): TextWatcher {
        // This field mask has no leading country digit, unlike the mask that formatPhone uses.
        return MaskedTextChangedListener("([000]) [000]-[00]-[00]", true, editText, null)
    }

    fun formatPhone(phone: String): String {
        return applyMask(phone, "+[0] ([000]) [000]-[00]-[00]")
    }

    fun applyMask(phone: String, mask: String): String {
        val mask = Mask(mask)
        // The caret is put at the end, so the whole string goes through the mask.
        val caret = CaretString(phone, phone.length)
        val result = mask.apply(caret, false)
        return result.formattedText.string
    }

    fun maskPhoneNumber(phone: String): String {
        // Only digits are kept, and at least four are needed or substring throws; for example, "8
        // 912 345-67-89" becomes "+7 (xxx) xxx-67-89" because the prefix is fixed.
        val phoneNumber = phone.filter { it.isDigit() }
        val lastFour = String.format(
            "+7 (xxx) xxx-%s-%s",
            phoneNumber.substring(
                phoneNumber.length - 4,
                phoneNumber.length - 2
            ),
            phoneNumber.substring(phoneNumber.length - 2, phoneNumber.length)
        )
        return lastFour
    }
}
