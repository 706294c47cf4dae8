/*
 * Builds and binds a service shelf whose cards sit in a FlexboxLayout rather than a RecyclerView.
 * createViewHolder inflates the shelf and applies the row's horizontal padding. bindShelf sets the
 * title, picks which items to show and trims surplus card views. It then rebinds existing children
 * or appends new ones through bindServiceItem, and finally shows or hides the more link based on
 * the block's target.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.google.android.flexbox.FlexboxLayout
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.VectorCompatTextView
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.mediaview.DisplayType
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockServiceItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.recycler.viewholder.ServiceViewHolder

class CardsServiceShelfHelper(private val uiCalculator: UiCalculator,
                              private val uiEventsHandler: UiEventsHandler,
                              private val corePreferences: CorePreferences,
                              private val purchaseOptionsHolder: PurchaseOptionsHolder,
                              private val purchaseButtonsHelper: PurchaseButtonsHelper,
                              private val glideRequest: RequestBuilder<Drawable>,
                              private val profilePrefs: IProfilePrefs) : ServiceShelfHelper() {
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = parent.inflate(R.layout.services_cards_block)
        // Left and right padding come from the row layout so the cards line up with other rows,
        // while top and bottom keep the layout's own values.
        view.setPadding(uiCalculator.rowLayout.horizontalPadding, view.paddingTop, uiCalculator.rowLayout.horizontalPadding, view.paddingBottom)
        return ServiceShelfViewHolder(view)
    }

    fun bindShelf(mediaBlock: ShelfMediaBlock, serviceShelfViewHolder: ServiceShelfViewHolder) {
        val title = serviceShelfViewHolder.findCachedView(R.id.blockName) as TextView
        title.setText(mediaBlock.name)
        // LIST shows every item. Any other type shows the first columnsCount / 2, e.g. 3 of 10
        // items for six columns, or none when columnsCount is 1. Non-service items are dropped
        // after slicing, so they lower the shown count.
        val items: List<MediaBlockServiceItem> = (
                if (mediaBlock.displayType == DisplayType.LIST) mediaBlock.items
        else mediaBlock.items.subList(0, Math.min(uiCalculator.rowLayout.columnsCount / 2, mediaBlock.items.size))).filterIsInstance<MediaBlockServiceItem>()
        // Surplus children are removed first so the container never holds more cards than items.
        // For example, 5 children and 3 items remove indices 3 and 4. With 2 children and 4 items
        // the difference is -2, so nothing is removed and the loop adds two views.
        var childPosition = 0
        ((serviceShelfViewHolder.findCachedView(R.id.servicesList) as FlexboxLayout).childCount
                - items.size).let { extraServiceItems -> if (extraServiceItems > 0) (serviceShelfViewHolder.findCachedView(R.id.servicesList) as FlexboxLayout).removeViews(items.size, extraServiceItems) }
        // Positions run 0, 1, 2 in order, so whenever bindServiceItem finds no child at index i,
        // that index is the end of the list and addView appends into the right slot.
        for (service in items) {
            bindServiceItem(childPosition++, service, serviceShelfViewHolder.findCachedView(R.id.servicesList) as FlexboxLayout)
        }
        // A missing or default target means the more link is hidden. Otherwise its listener posts
        // that target and the link is shown.
        if (mediaBlock.target == null || mediaBlock.target is TargetDefault) {
            (serviceShelfViewHolder.findCachedView(R.id.more) as VectorCompatTextView).hide()
        } else {
            (serviceShelfViewHolder.findCachedView(R.id.more) as VectorCompatTextView).setOnClickListener { uiEventsHandler.postDefaultEvent(mediaBlock.target) }
            (serviceShelfViewHolder.findCachedView(R.id.more) as VectorCompatTextView).show()
        }
    }

    /**
     * Each call builds a fresh ServiceViewHolder around the card view, and the profile-selected
     * flag is read again on every bind.
     */
    private fun bindServiceItem(i: Int, serviceItem: MediaBlockServiceItem, servicesListView: FlexboxLayout) {
        val service = serviceItem.service
        val existingView = servicesListView.getChildAt(i)
        // A reused card keeps the width it got when it was created; only newly created cards get
        // the row width set below.
        if (existingView != null) {
            ServiceViewHolder(existingView, uiCalculator.getRowSize()).bind(service, uiEventsHandler, corePreferences, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, profilePrefs.isProfileSelected())
        } else {
            val newView: View = ServiceViewHolder.create(servicesListView, uiCalculator).bind(service, uiEventsHandler, corePreferences, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, profilePrefs.isProfileSelected()).itemView
            val params = newView.layoutParams
            params.width = uiCalculator.getRowSize().x
            newView.layoutParams = params
            servicesListView.addView(newView)
        }
    }
}
