/*
 * Shows a shelf of service cards inside a delegation-based list adapter, and leaves both
 * view-holder creation and binding to a CardsServiceShelfHelper that receives every constructor
 * argument. The adapter asks isForViewType first, then onCreateViewHolder, then onBindViewHolder.
 * Binding casts the block and the holder without checks, so it relies on isForViewType having
 * matched and on the helper having produced a ServiceShelfViewHolder.
 */
package com.tordaria.zabava.v4.ui.servicelist.view.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.CardsServiceShelfHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.ServiceShelfViewHolder

import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockServiceItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.profile.api.preferences.IProfilePrefs

class AllServicesBlockAdapterDelegate(
    uiCalculator: UiCalculator,
    uiEventsHandler: UiEventsHandler,
    corePreferences: CorePreferences,
    purchaseOptionsHolder: PurchaseOptionsHolder,
    purchaseButtonsHelper: PurchaseButtonsHelper,
    glideRequest: RequestBuilder<Drawable>,
    profilePrefs: IProfilePrefs
) : AdapterDelegate<List<MediaBlock>>() {

    /**
     * Built lazily, on the first call to onCreateViewHolder, and then reused for every holder this
     * delegate creates and binds.
     */
    private val serviceShelfHelper by lazy {
        CardsServiceShelfHelper(
            uiCalculator,
            uiEventsHandler,
            corePreferences,
            purchaseOptionsHolder,
            purchaseButtonsHelper,
            glideRequest,
            profilePrefs
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup) = serviceShelfHelper.createViewHolder(parent)

    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Throws ClassCastException if the adapter binds this delegate to a block that
        // isForViewType would have rejected.
        val block = items[position] as ShelfMediaBlock
        serviceShelfHelper.bindShelf(block, holder as ServiceShelfViewHolder)
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        val mediaBlock = items[position]
        // Only the first item is checked, so a shelf whose items are [service, media] still
        // matches here, while an empty shelf never does and goes to another delegate.
        return mediaBlock is ShelfMediaBlock
                && mediaBlock.items.isNotEmpty() && mediaBlock.items[0] is MediaBlockServiceItem
    }


}
