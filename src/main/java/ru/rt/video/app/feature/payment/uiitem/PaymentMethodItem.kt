/*
 * A recycler item that pairs a payment method with an optional account summary and a refill
 * availability flag; as a data class, it compares all three fields.
 */
package ru.rt.video.app.feature.payment.uiitem

import ru.rt.video.app.networkdata.data.PaymentMethod
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.Optional

data class PaymentMethodItem(
        val paymentMethod: PaymentMethod,
        val accountSummary: Optional<AccountSummary>,
        val isRefillAvailable: Boolean
) : UiItem
