/*
 * Card brands known to the app; UNKNOWN is what BankCard's converter returns for any unrecognized
 * type string.
 */
package ru.rt.video.app.payment.api.data

enum class BankCardType {
    VISA, MASTERCARD, MAESTRO, MIR, EC_MC, UNKNOWN
}
