/*
 * Refill input holding the payment method id, the checkbox flag and the sum.
 */
package ru.rt.video.app.feature.payment.view

class RefillAccountInputData(
        val paymentMethodId: Int,
        val showSaveBankCardCheckbox: Boolean,
        val refillSum: Int
) : BankCardInputData()
