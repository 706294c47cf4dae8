/*
 * Builds argument Bundles for the confirm dialog and the refill sum screen. Each method only
 * forwards to the createArguments of the target fragment, so the key layout stays owned by that
 * fragment.
 */
package ru.rt.video.app.feature.payment.view

import android.os.Bundle

import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.payment.api.data.BankCard

object BundleGenerator {

    fun createConfirmDialogArgs(
        title: String?,
        subTitle: String?,
        confirmDialogType: ConfirmDialogType,
        purchaseOption: PurchaseOption
    ): Bundle {
        return ConfirmDialogFragment.createArguments(title, subTitle, confirmDialogType, purchaseOption)
    }

    /**
     * This is the variant without a card: it passes null as the card and forwards the response and
     * integer unchanged.
     */
    fun createRefillSumArgs(
        response: PaymentMethodsResponse,
        integer: Int?
    ): Bundle = createRefillSumArgsWithCard(
        response, null, integer
    )


    fun createRefillSumArgsWithCard(
        paymentMethodsResponse: PaymentMethodsResponse,
        card: BankCard?,
        integer: Int?
    ): Bundle {
        return RefillSumFragment.createArguments(paymentMethodsResponse, card, integer)
    }

}
