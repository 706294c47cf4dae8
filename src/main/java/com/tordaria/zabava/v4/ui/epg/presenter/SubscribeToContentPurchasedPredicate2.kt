/*
 * Keeps only the purchase options that concern the presenter's current channel.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Predicate

import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.PurchaseOption

internal class SubscribeToContentPurchasedPredicate2(
  private val presenter: EpgPresenter): Predicate<Any> {
    override fun test(any: Any): Boolean {
        val option = any as PurchaseOption
        // This is a direct match, for example an option with contentType CHANNEL and contentId
        // equal to the channel id.
        if (option.contentType == ContentType.CHANNEL && option.contentId == presenter.channel?.id) {
            return true
        }

        // Otherwise the test matches on a shared serviceId; a missing channel or missing options
        // gives an empty list, so the result is false.
        val serviceIds = presenter.channel?.purchaseOptions
                ?.map(PurchaseOption::serviceId) ?: listOf()

        return serviceIds.contains(option.serviceId)
    }
}
