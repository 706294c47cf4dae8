/*
 * Binds service cards. isForViewType claims ServiceItem entries, onCreateViewHolder builds a
 * ServiceViewHolder through its create factory with the UiCalculator, and onBindViewHolder hands
 * the item's service to that holder along with the billing, purchase and profile collaborators
 * passed to the constructor.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.recycler.uiitem.ServiceItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.ServiceViewHolder

class ServiceAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler,
    private val preference: IBillingPrefs,
    private val purchaseOptionsHolder: PurchaseOptionsHolder,
    private val purchaseButtonsHelper: PurchaseButtonsHelper,
    private val glideRequest: RequestBuilder<Drawable>,
    private val profilePrefs: IProfilePrefs
) : UiItemAdapterDelegate<UiItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ServiceViewHolder.create(parent, uiCalculator)
    }

    override fun onBindViewHolder(
        item: UiItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemService = item as ServiceItem
        val viewHolder = viewHolder as ServiceViewHolder
        // isProfileSelected() is read at each bind, so a row reflects the profile state at the
        // time it was last bound, not later changes.
        viewHolder.bind(
            itemService.service,
            uiEventsHandler,
            preference,
            purchaseOptionsHolder,
            purchaseButtonsHelper,
            glideRequest,
            profilePrefs.isProfileSelected()
        )
    }

    /**
     * ServiceSearchAdapterDelegate accepts exactly the same items, so the item type alone cannot
     * decide which of the two layouts a ServiceItem gets.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is ServiceItem
    }
}
