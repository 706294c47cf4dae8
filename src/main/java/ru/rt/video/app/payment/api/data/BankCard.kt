/*
 * Holds one saved bank card as a serializable value, with helpers that map a free-text card type
 * onto BankCardType and build a sample card.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable

data class BankCard(
    val bankName: String,
    val cardNumber: String,
    val id: Int,
    val isActive: Boolean,
    val isAuth: Boolean,
    val isDefault: Boolean,
    val phoneNumber: String,
    val registerTime: Int,
    val systemReg: String,
    val type: String
) : Serializable {
    companion object {
        /**
         * Matching ignores case, so "VISA" and "Visa" both give VISA; an empty or unlisted string
         * falls back to UNKNOWN instead of failing.
         */
        fun convertFromStringToBankCardType(type: String): BankCardType {
            return when (type.toLowerCase()) {
                "visa" -> BankCardType.VISA
                "mastercard" -> BankCardType.MASTERCARD
                "maestro" -> BankCardType.MAESTRO
                "mir" -> BankCardType.MIR
                "ec/mc" -> BankCardType.EC_MC
                else -> BankCardType.UNKNOWN
            }
        }

        /**
         * Builds a fixed sample card whose registerTime is the current time in whole seconds, cast
         * to Int; its type "visa" maps to VISA.
         */
        fun generateFake(): BankCard {
            return BankCard(
                bankName = "Test Bank",
                cardNumber = "0000 0000 0000 00000",
                id = 0,
                isActive = true,
                isAuth = false,
                isDefault = true,
                phoneNumber = "345-67-89",
                registerTime = (System.currentTimeMillis() / 1000L).toInt(),
                systemReg ="",
                type = "visa"
            )
        }
    }
}
