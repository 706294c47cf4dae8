/*
 * Builds the input mask listener for the card number field and works out the payment system from a
 * number's leading digits.
 */
package ru.rt.video.app.payment.api.utils

import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.rt.video.app.payment.api.data.BankCardType

/**
 * Input masks and the payment system of the bank card form.
 */
object CardDataFormatter {

    /** Groups of four digits; 16 or 18 digits make a card number. */
    private const val CARD_NUMBER_MASK = "[0000] [0000] [0000] [0000] [00]"

    fun createCardNumberWatcher(field: EditText, listener: MaskedTextChangedListener.ValueListener): TextWatcher =
        MaskedTextChangedListener(CARD_NUMBER_MASK, false, field, listener)

    /** The expiry field reports through the given listener unchanged. */
    fun createValidThruListener(field: EditText, listener: MaskedTextChangedListener.ValueListener): MaskedTextChangedListener.ValueListener =
        listener

    /** The payment system by the leading digits of the number. */
    fun getCardType(cardNumber: String): BankCardType {
        // An empty number, or a non-digit in the first two characters, gives UNKNOWN at once. A
        // single digit still passes, so "4" gives VISA.
        val prefix2 = cardNumber.take(2).toIntOrNull() ?: return BankCardType.UNKNOWN
        // Prefixes that are shorter or not numeric become 0, which falls in no four-digit range;
        // for example "220" gives 220, which is not in 2200..2204.
        val prefix4 = cardNumber.take(4).toIntOrNull() ?: 0
        return when {
            // Checked first, so every number starting with 4 is VISA.
            cardNumber.startsWith("4") -> BankCardType.VISA
            // For example, "2201..." is MIR, while "2221..." falls through to MASTERCARD on the
            // next line.
            prefix4 in 2200..2204 -> BankCardType.MIR
            // For example, "5412..." gives prefix2 54, and "2300..." gives prefix4 2300; both are
            // MASTERCARD.
            prefix2 in 51..55 || prefix4 in 2221..2720 -> BankCardType.MASTERCARD
            // 51..55 were already taken above, so "6011..." with prefix2 60 lands here as MAESTRO.
            prefix2 == 50 || prefix2 in 56..69 -> BankCardType.MAESTRO
            else -> BankCardType.UNKNOWN
        }
    }
}
