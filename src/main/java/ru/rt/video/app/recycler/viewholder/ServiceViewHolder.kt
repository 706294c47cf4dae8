/*
 * Fills a service card in a recycler list from a Service: name, motto, short description,
 * background image, logo, price and purchase button. The companion create inflates the card layout
 * and fixes the card size from the UI calculator's row size, which bind uses to request a
 * background image of matching width. bind sets texts and images, lets PurchaseButtonsHelper build
 * the purchase buttons, and only then sets their state from PurchaseOptionsHolder, so the state
 * update acts on buttons already bound. It also wires a click listener that posts the service to
 * the events handler and returns the holder itself.
 */
package ru.rt.video.app.recycler.viewholder

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.CustomPurchaseInfoView
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.lang.toImageUrl
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.R

class ServiceViewHolder(view: View, private val serviceCardSize: Point) : DumbViewHolder(view) {

    /**
     * Only the first purchase option is shown: its key from the billing prefs is formatted into
     * the service_price string, and a null or empty option list yields an empty string.
     */
    private fun getPriceText(service: Service, prefs: IBillingPrefs): String {
        val purchaseOption = service.purchaseOptions?.firstOrNull()
        return purchaseOption?.let { itemView.resources.getString(R.string.service_price, prefs.getPurchaseOptionKey(it)) }
            .orEmpty()

    }

    fun bind(
        service: Service,
        uiEventsHandler: UiEventsHandler,
        preferences: IBillingPrefs,
        purchaseOptionsHolder: PurchaseOptionsHolder,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        glideRequest: RequestBuilder<Drawable>,
        isPurchaseInfoVisible: Boolean
    ): ServiceViewHolder {
        itemView.findViewById<TextView>(R.id.service_name)!!.text = service.name
        itemView.findViewById<TextView>(R.id.service_motto)!!.text = service.motto
        itemView.findViewById<TextView>(R.id.service_description)!!.text = service.descriptionShort

        // Posted so it runs after layout, when the measured height is known; the line limit is the
        // number of whole lines that fit, e.g. a 100 px height with 24 px lines gives 4 by integer
        // division, and a 6-line text is cut to 4.
        itemView.findViewById<TextView>(R.id.service_description)!!.post {
            val maxLines = itemView.findViewById<TextView>(R.id.service_description)!!.measuredHeight /
                    itemView.findViewById<TextView>(R.id.service_description)!!.lineHeight
            if (itemView.findViewById<TextView>(R.id.service_description)!!.lineCount > maxLines) {
                itemView.findViewById<TextView>(R.id.service_description)!!.maxLines = maxLines
            }
        }

        itemView.findViewById<ImageView>(R.id.service_background_image)!!.apply {
            // Image height is derived from the card width by a fixed aspect ratio
            val url = service.image.toImageUrl(serviceCardSize.x, (serviceCardSize.x * 1.3558718861209964).toInt())
            loadImageWithOptions(
                url = url,
                withGlide = true,
                glideRequest = glideRequest,
                callback = null
            )
        }
        itemView.findViewById<ImageView>(R.id.service_logo)!!.apply {
            loadImageWithoutPlaceholder(model = service.icon)
        }
        itemView.findViewById<TextView>(R.id.service_price)!!.text = getPriceText(service, preferences)

        // Обрабатываем кнопу покупки
        itemView.findViewById<PurchaseButtonsLayout>(R.id.serviceBuyButton)!!.apply {
            // isPurchaseInfoVisible decides whether the buttons are built with purchase options
            // and the purchase info view.
            purchaseButtonsHelper.bindServicePurchase(
                purchaseOptionsLayout = this,
                service = service,
                withPurchaseOptions = isPurchaseInfoVisible,
                purchaseInfoView = itemView.findViewById<CustomPurchaseInfoView>(R.id.purchaseInfoView)!!
            )
        }

        // Обрабатываем ее состояние
        val serviceOption = service.purchaseOptions.orEmpty().firstOrNull()
        // The button shows progress when the holder reports the first purchase option, otherwise
        // normal; a service without options passes null here.
        val buttonState = if (purchaseOptionsHolder.hasPurchaseOption(serviceOption)) {
            PurchaseButtonsHelper.State.PROGRESS
        } else {
            PurchaseButtonsHelper.State.NORMAL
        }
        PurchaseButtonsHelper.updateButtonsState(
            buttonsContainer = itemView.findViewById<PurchaseButtonsLayout>(R.id.serviceBuyButton)!!,
            state = buttonState
        )

        // Each bind replaces the listener, so a recycled holder posts the service it was last
        // bound to, keyed by the card view's id.
        itemView.setOnClickListener {
            uiEventsHandler.postEvent(itemView.id, service)
        }

        return this
    }

    companion object {
        /**
         * The card size is read once here and kept for every later bind of this holder.
         */
        fun create(parent: ViewGroup, uiCalculator: UiCalculator): ServiceViewHolder {
            return ServiceViewHolder(
                view = parent.inflate(R.layout.service_card),
                serviceCardSize = uiCalculator.getRowSize()
            )
        }
    }
}
