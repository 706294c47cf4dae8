/*
 * Phone variant of the service details helper. It adds a rotating arrow that toggles the
 * description, fades that arrow along with the header, and shows the purchase buttons below the
 * tab pager.
 */
package com.tordaria.zabava.v4.ui.service.helpers

import android.view.animation.LinearInterpolator
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import kotlinx.android.synthetic.main.service_details_fragment.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.isAvailableToWatch

class ServiceDetailsMobileHelper(view: ServiceDetailsFragment,
                                 private val purchaseButtonsHelper: PurchaseButtonsHelper
) : ServiceDetailsHelper(view) {
    private val fragment = view
    /**
     * True only while the arrow's rotation runs: it is set when the animation starts and cleared
     * when it ends.
     */
    private var descriptionExpanded = false

    override fun initListeners() {
        fragment.descriptionArrow.setOnClickListener {
            // Taps during the 500 ms rotation are ignored, so the arrow and the description stay
            // in step. Each accepted tap turns the arrow half a circle.
            if (!descriptionExpanded) {
                fragment.descriptionArrow.animate()
                        .withStartAction { descriptionExpanded = true }
                        .withEndAction { descriptionExpanded = false }
                        .rotationBy(180f)
                        .setDuration(500)
                        .setInterpolator(LinearInterpolator())
                        .start()
                fragment.description.toggle()
            }
        }
    }

    override fun updateAlpha(maxVerticalScroll: Int, verticalOffset: Int) {
        super.updateAlpha(maxVerticalScroll, verticalOffset)
        // This uses the alpha that the base call has just computed, so the order of these two
        // lines matters.
        fragment.descriptionArrow.alpha = 1f - alpha
    }

    override fun bindPurchaseOptions(service: Service, needsRefresh: Boolean) {
        // With no purchase options nothing here changes, and the buttons container keeps its
        // current visibility.
        service.purchaseOptions?.let {
            fragment.buttonsContainer.show()
            purchaseButtonsHelper.bindPurchaseState(fragment.buttonsContainer,
                    service,
                    it)
            val pager = fragment.pager
            pager.setPadding(
                    pager.paddingLeft,
                    pager.paddingTop,
                    pager.paddingRight,
                    if (it.isAvailableToWatch()) {
                        0
                    } else {
                        pager.resources.getDimensionPixelOffset(R.dimen.epg_phone_purchase_buttons_height)
                    }
            )
        }
    }

}
