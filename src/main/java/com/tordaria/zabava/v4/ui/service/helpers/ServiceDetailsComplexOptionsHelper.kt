/*
 * Fills the complex service dialog's list and turns taps in it into interactor events that close
 * the dialog. createArguments packs a service and its options into a Bundle. setupRecyclerView
 * unpacks that Bundle and shows one row per option plus a final button for the service.
 * subscribeToCloseEvents forwards tapped data to the service interactor, and its subscriptions
 * live in disposables until it is cleared.
 */
package com.tordaria.zabava.v4.ui.service.helpers

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.adapters.ServiceComplexOptionButton
import com.tordaria.zabava.v4.ui.service.adapters.ServiceComplexOptionItem
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceComplexOption
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.recycler.uiitem.UiItem

class ServiceDetailsComplexOptionsHelper(
        private val uiEventsHandler: UiEventsHandler,
        private val serviceInteractor: IServiceInteractor
) {
    /**
     * Holds the event subscriptions. Calling subscribeToCloseEvents a second time adds a second
     * pair, and each tap is then handled twice.
     */
    val disposables = CompositeDisposable()

    private var arguments: Bundle? = null
    private var adapter: ServiceDetailsComplexOptionAdapter? = null

    fun setupRecyclerView(recyclerView: RecyclerView,
                          adapter: ServiceDetailsComplexOptionAdapter,
                          arguments: Bundle)
    {
        this.arguments = arguments
        this.adapter = adapter
        // The Bundle must come from createArguments, because the keys are shared and a missing key
        // makes these unchecked casts fail.
        val subServicesParcel = arguments.getSerializable("SUB_SERVICE_COMPLEX_ITEMS") as List<ServiceComplexOption>
        val service = arguments.getSerializable("COMPLEX_SERVICE_ITEM") as Service
        val manager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // The divider drawable must resolve, or the non-null assertion throws.
        divider.setDrawable(recyclerView.context.getDrawableCompat(R.drawable.purchase_option_vertical_divider)!!)
        recyclerView.addItemDecoration(divider)
        val subServicesItems = subServicesParcel.map { ServiceComplexOptionItem(it) }.toMutableList<UiItem>()
        // The button goes last, so three options yield four rows.
        subServicesItems.add(ServiceComplexOptionButton(service))
        adapter.replaceItems(subServicesItems)
    }

    fun subscribeToCloseEvents(closeDialogAction: () -> Unit) {
        uiEventsHandler
                .getEventsWithViewId(R.id.complexContainer)
                .subscribe {
                    // Events without data are ignored. Otherwise the data reaches the interactor
                    // before the dialog closes.
                    it.data?.let {
                        serviceInteractor.onEvent(it)
                        closeDialogAction()
                    }
                }.addTo(disposables)

        uiEventsHandler
                .getEventsWithViewId(R.id.allServicesButton)
                .subscribe({
                    // Taps on the all-services button are handled the same way: the data is
                    // forwarded, then the dialog closes.
                    it.data?.let {
                        serviceInteractor.onEvent(it)
                        closeDialogAction()
                    }
                }).addTo(disposables)
    }

    companion object {
        fun createArguments(complexService: Service,
                            complexServiceOptions: List<ServiceComplexOption>): Bundle {
            return bundleOf("COMPLEX_SERVICE_ITEM" to complexService,
                    "SUB_SERVICE_COMPLEX_ITEMS" to complexServiceOptions)
        }
    }
}
