/*
 * Drives a list of purchase options for one piece of content. setupView reads a Bundle built by
 * createArgs or createArgsFromData, fills the RecyclerView with a header row for the item followed
 * by one row per option, and keeps the adapter for later updates. setupUiEvents listens to shared
 * UI events and sends option taps to the service screen or to billing, running the close-dialog
 * action first. addOption and removeOption change the shared holder and redraw, so setupView has
 * to run before them. Every subscription goes into the public disposables container so its owner
 * can dispose it.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItem
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionItem
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.PurchaseOptions
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.withoutBoughtContent
import ru.rt.video.app.recycler.uiitem.UiItem

class PurchaseOptionsHelper(
    private val uiEventsHandler: UiEventsHandler,
    private val router: IRouter,
    private val purchaseOptionsHolder: PurchaseOptionsHolder,
) {

    /**
     * Set only by setupView; addOption or removeOption called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PurchaseOptionsAdapter
    val disposables = CompositeDisposable()

    /**
     * Registers the subscription in disposables and returns it unchanged, so it can close a
     * subscribe chain.
     */
    private fun Disposable.unsubscribeOnDestroyView(): Disposable {
        disposables.add(this)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun setupUiEvents(closeDialogAction: () -> Unit = {}) {
        // Events carrying an Int are read as service ids; only taps on purchaseOptionDetails act,
        // and other view ids are ignored.
        uiEventsHandler.getAllEvents()
            .filter { it.data is Int }
            .map { it as UiEventsHandler.UiEventData<Int> }
            .subscribe { event ->
                val serviceId = event.data as Int

                when (event.viewId) {
                    R.id.purchaseOptionDetails -> {
                        // The dialog is closed before the router opens the service screen.
                        closeDialogAction.invoke()
                        router.replaceWithScreenData(Screens.SERVICE, ServiceDetailsFragment.argsWithServiceId(serviceId))
                    }
                }
            }
            .unsubscribeOnDestroyView()

        // Events carrying a PurchaseOption come from tapping a whole option row.
        uiEventsHandler.getAllEvents()
            .filter { it.data is PurchaseOption }
            .map { it as UiEventsHandler.UiEventData<PurchaseOption> }
            .subscribe { event ->
                val purchaseOption = event.data as PurchaseOption

                when (event.viewId) {
                    R.layout.purchase_option_item -> {
                        // Billing opens only while the holder has no options; with any stored
                        // option the tap does nothing here.
                        if (purchaseOptionsHolder.purchaseOptions.isEmpty()) {
                            closeDialogAction.invoke()

                            // The lambda receives the router's authorization manager and asks it
                            // to request purchase options.
                            router.navigateWithBundle(BillingFragment.createArguments(purchaseOption)) { authorizationManager ->
                                authorizationManager.requestPurchaseOptions()
                            }
                        }
                    }
                }
            }
            .unsubscribeOnDestroyView()
    }

    fun addOption(purchaseOption: PurchaseOption?) {
        // A null option is ignored and the list is not redrawn.
        purchaseOption ?: return

        purchaseOptionsHolder.addOrUpdatePurchaseOption(purchaseOption)
        // The whole list is redrawn because the holder was changed, not the adapter's own items.
        adapter.notifyDataSetChanged()
    }

    fun removeOption(purchaseOption: PurchaseOption?) {
        purchaseOption ?: return

        purchaseOptionsHolder.removePurchaseOption(purchaseOption)
        adapter.notifyDataSetChanged()
    }

    fun setupView(recyclerView: RecyclerView, adapter: PurchaseOptionsAdapter, arguments: Bundle) {
        this.adapter = adapter

        // getSerializable returns null for a missing key, and the cast to the non-null
        // PurchaseOptions then throws, as it does for a value of another type.
        @Suppress("UNCHECKED_CAST")
        val purchaseOptions = arguments.getSerializable("PURCHASE_ITEMS") as PurchaseOptions
        val itemArgs = arguments.getSerializable("ITEM_ARG")

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(context.getDrawableCompat(R.drawable.purchase_option_vertical_divider)!!)
                }
            )

            // With two options and a MediaItem argument the list becomes [PurchaseItem, option 1,
            // option 2]; a null or other argument type leaves only the option rows.
            val items = purchaseOptions.map<PurchaseOption, UiItem> { PurchaseOptionItem(it) }.toMutableList()
            when (itemArgs) {
                is MediaItem -> items.add(0, PurchaseItem(itemArgs))
                is Episode -> items.add(0, PurchaseItem(itemArgs))
                is Channel -> items.add(0, PurchaseItem(itemArgs))
                is MediaItemFullInfo -> items.add(0, PurchaseItem(itemArgs))
                is Service -> items.add(0, PurchaseItem(itemArgs))
            }

            adapter.replaceItems(items)
        }
    }

    companion object {

        /**
         * @param item should be MediaItemFullInfo or MediaItem or Episode or Channel or Service
         */
        fun createArgs(item: Serializable, purchaseOptions: PurchaseOptions?): Bundle? {
            // Returns null when no options remain after filtering, so callers can skip showing the
            // list.
            val filteredOptions = purchaseOptions.withoutBoughtContent()
            if (filteredOptions.isEmpty()) return null

            // These keys must match the ones setupView reads.
            return bundleOf("ITEM_ARG" to item, "PURCHASE_ITEMS" to filteredOptions)
        }

        /**
         * Unlike createArgs, no filtering is done here, and a Bundle is always returned.
         */
        fun createArgsFromData(data: PurchaseOptionsData): Bundle {
            return bundleOf("ITEM_ARG" to data.item, "PURCHASE_ITEMS" to data.purchaseOptions)
        }
    }

}
