/*
 * Runs the tablet layout of the service details screen. It toggles the expandable description from
 * its "more" label and fades the description block against the base helper's alpha while
 * scrolling. It also shows the purchase buttons, binds them through PurchaseButtonsHelper, and
 * then notifies a listener. Every method looks its views up again through the fragment's
 * requireView(), so calls are valid only while the fragment has a view.
 */
package com.tordaria.zabava.v4.ui.service.helpers

import android.os.Handler
import android.widget.RelativeLayout
import android.widget.TextView

import at.blogc.android.views.ExpandableTextView

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment

import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Service

class ServiceDetailsTabletHelper(
    view: ServiceDetailsFragment,
    private val purchaseButtonsHelper: PurchaseButtonsHelper,
    private val purchaseButtonVisibilityListener: PurchaseButtonVisibilityListener
) : ServiceDetailsHelper(view) {

    private val fragment: ServiceDetailsFragment = view

    override fun initListeners() {
        // After toggle() the label text is picked from isExpanded(): true gives
        // service_details_open_more, false gives service_details_close_more.
        fragment.requireView().findViewById<TextView>(R.id.descriptionMore)!!.setOnClickListener {
            fragment.requireView().findViewById<ExpandableTextView>(R.id.description)!!.toggle()
            fragment.requireView().findViewById<TextView>(R.id.descriptionMore)!!.text =
                fragment.getString(
                    if (fragment.requireView().findViewById<ExpandableTextView>(R.id.description)!!.isExpanded())
                        R.string.service_details_open_more
                    else
                        R.string.service_details_close_more
                )
        }
    }

    override fun updateAlpha(scrollX: Int, scroll: Int) {
        // super must run first so that alpha holds this scroll's value. The block then gets its
        // complement, so an alpha of 0.3 gives the description block 0.7.
        super.updateAlpha(scrollX, scroll)
        fragment.requireView().findViewById<RelativeLayout>(R.id.descriptionBlock)!!.alpha = 1f - alpha
    }

    override fun bindPurchaseOptions(service: Service, animated: Boolean) {
        // With null purchaseOptions the buttons layout is neither shown nor bound, but the
        // listener below is still notified.
        service.purchaseOptions?.let {
            fragment.requireView().findViewById<PurchaseButtonsLayout>(R.id.buttonsContainer)!!.show()
            purchaseButtonsHelper.bindPurchaseState(fragment.requireView().findViewById<PurchaseButtonsLayout>(R.id.buttonsContainer)!!, service, it)
        }

        // Notify the listener after the current message has been handled
        Handler().post { purchaseButtonVisibilityListener.onPurchaseButtonsShown() }
    }

    /**
     * Gets one onPurchaseButtonsShown call per bindPurchaseOptions call, delivered through a
     * Handler on the calling thread's looper.
     */
    interface PurchaseButtonVisibilityListener {
        fun onPurchaseButtonsShown()
    }
}
