/*
 * Shared binding code for the purchase info screens. createArguments and bindPurchase agree on the
 * "purchase" bundle key, and bindItem fills the media block from whichever item the presenter
 * loaded.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.purchase_info_fragment.view.*
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.utils.dpToPx
import ru.rt.video.app.utils.timesync.formatAsString

object PurchaseInfoHelper {

    fun createArguments(purchase: Purchase): Bundle = Bundle().apply {
        putSerializable("purchase", purchase)
    }

    fun bindPurchase(view: View, arguments: Bundle) {
        // Time, payment method description and amount text come straight from the stored Purchase,
        // with no request.
        val purchase = arguments.getSerializable("purchase") as Purchase
        view.purchaseInfoTime.text = purchase.timestamp.formatAsString("dd.MM.yyyy hh:mm")
        view.purchaseInfoMethod.text = purchase.paymentMethod.description
        view.purchaseInfoAmount.text = purchase.textAmount
    }

    fun bindItem(view: View?, item: Any) {
        // Only MediaItemData and Service are shown; any other item leaves the media block
        // untouched.
        when (item) {
            is MediaItemData -> {
                bindMediaData(view, item.mediaItemFullInfo.name, item.mediaItemFullInfo.logo)
            }
            is Service -> {
                bindMediaData(view, item.name, item.image)
            }
        }
    }

    private fun bindMediaData(view: View?, name: String, logo: String) {
        // An empty caption means the caption view is hidden rather than given blank text.
        bindMediaDataWithCaption(view, name, logo, "")
    }

    private fun bindMediaDataWithCaption(view: View?, name: String, logo: String, caption: String) {
        view?.let {
            it.purchaseMediaData.makeVisible()
            it.purchaseMediaTitle.text = name
            // takeIf yields null for an empty caption, so the elvis branch hides the view; run
            // returns Unit, which is non-null, so a non-empty caption only sets the text.
            caption
                .takeIf(String::isNotEmpty)
                ?.run {
                    it.purchaseMediaCaption.text = caption
                    return@run
                }
                ?: it.purchaseMediaCaption.makeGone()

            // The logo is centre-cropped first, then given corners rounded by dpToPx(2).
            it.purchaseMediaImage.loadImageWithOptions(logo, transformations = arrayOf(
                CenterCrop(),
                RoundedCornersTransformation(dpToPx(2))
            ))
        }
    }
}
