/*
 * Draws a shelf of service cards in the media-view list when the shelf starts with a service item
 * and ServiceShelfHelper reports a list layout. Holder creation and binding go straight to one
 * CardsServiceShelfHelper, which is built once in the constructor and shared by every holder. The
 * same helper is also a scroll listener. Attaching the RecyclerView gives it the view and
 * registers it, detaching clears both, and it receives scroll events only between those two calls.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.RecyclerViewLifecycleObserver
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.CardsServiceShelfHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.ServiceShelfHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service.ServiceShelfViewHolder

import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockServiceItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.profile.api.preferences.IProfilePrefs

class ShelfServiceCardsAdapterDelegate(
        private val uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler,
        corePreferences: CorePreferences,
        purchaseOptionsHolder: PurchaseOptionsHolder,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        glideRequest: RequestBuilder<Drawable>,
        profilePrefs: IProfilePrefs
) : AdapterDelegate<List<MediaBlock>>(), RecyclerViewLifecycleObserver {

    /**
     * Apart from uiCalculator, the constructor arguments feed only this helper, so they are not
     * kept as fields.
     */
    private val cardsHelper = CardsServiceShelfHelper(
            uiCalculator,
            uiEventsHandler,
            corePreferences,
            purchaseOptionsHolder,
            purchaseButtonsHelper,
            glideRequest,
            profilePrefs
    )

    override fun onCreateViewHolder(parent: ViewGroup) = cardsHelper.createViewHolder(parent)

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val mediaBlock = items[position] as ShelfMediaBlock
        // This relies on cardsHelper.createViewHolder having made a ServiceShelfViewHolder; any
        // other holder type throws ClassCastException.
        val viewHolder = holder as ServiceShelfViewHolder
        cardsHelper.bindShelf(mediaBlock, viewHolder)
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean =
            items[position].let {
                // The && chain short-circuits. The isNotEmpty test guards items[0], so an empty
                // shelf returns false before indexing, and the first is-check smart-casts the
                // block so its items can be read.
                it is ShelfMediaBlock &&
                        it.items.isNotEmpty() &&
                        it.items[0] is MediaBlockServiceItem &&
                        ServiceShelfHelper.isListLayout(uiCalculator, it)
            }

    override fun onRecyclerViewAttached(recyclerView: RecyclerView) {
        cardsHelper.recyclerView = recyclerView
        recyclerView.addOnScrollListener(cardsHelper)
    }

    override fun onRecyclerViewDetached(recyclerView: RecyclerView) {
        // Clearing the reference along with removing the listener keeps the helper from holding on
        // to the detached RecyclerView.
        cardsHelper.recyclerView = null
        recyclerView.removeOnScrollListener(cardsHelper)
    }
}
