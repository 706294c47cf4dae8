/*
 * Shows one tab of a service's details as a paged list of UiItems in a RecyclerView. The service
 * id and dictionary item are read from the fragment arguments and handed to the presenter in
 * providePresenter. The presenter drives the view through the IServiceDetailsTabFragment methods,
 * each of which forwards to the injected adapter, where progress and error states appear as items
 * in the list. Both scrolling and retry-button taps ask the presenter's paginator for the next
 * page.
 */
package com.tordaria.zabava.v4.ui.service.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsAdapter
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter
import javax.inject.Inject
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.recycler.uiitem.UiItem

class ServiceDetailsTabFragment : BaseMvpFragment(), IServiceDetailsTabFragment {

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var serviceDetailsAdapter: ServiceDetailsAdapter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @InjectPresenter
    lateinit var presenter: ServiceDetailsTabPresenter

    // Requests the next page unless the adapter already shows a support item
    private val scrollListener by lazy {
        // The listener is built lazily because uiCalculator is only injected in onCreate, so an
        // eager initializer would run while that field is still unset. The guard skips the request
        // while a load-more item already ends the list, so repeated scroll events do not stack
        // page requests.
        OnScrolledRequestPager({
            if (!serviceDetailsAdapter.hasLoadMoreAtEnd()) {
                presenter.paginator.requestNextPage()
            }
        }, uiCalculator.rowLayout.columnsCount)
    }
    /**
     * Falls back to 0 when the arguments are missing or lack the key.
     */
    private val serviceId: Int by lazy { arguments?.getInt(KET_SERVICE_ID, 0) ?: 0 }
    val dictionaryItem: ServiceDictionaryItem? by lazy {
        // The as? cast yields null when the argument is absent or of another type, and the
        // presenter then receives that null.
        arguments?.getSerializable(KEY_DICTIONARY_ITEM) as? ServiceDictionaryItem
    }

    companion object {

        /**
         * Both values go into the arguments bundle, which survives recreation, and are read back
         * by the lazy properties above.
         */
        fun newInstance(item: ServiceDictionaryItem, serviceId: Int) = ServiceDetailsTabFragment().withArguments(
                KEY_DICTIONARY_ITEM to item, KET_SERVICE_ID to serviceId)

       const val KEY_DICTIONARY_ITEM = "KEY_DICTIONARY_ITEM"
        const val KET_SERVICE_ID = "KET_SERVICE_ID"
    }

    @ProvidePresenter
    fun providePresenter(): ServiceDetailsTabPresenter {
        // Argument values are copied onto the presenter before it is returned, so it holds them
        // from the first time it is used.
        presenter.serviceId = serviceId
        presenter.serviceDictionaryItem = dictionaryItem
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies come from the parent fragment's component
        (parentFragment as ServiceDetailsFragment).serviceDetailsComponent.injectServiceDetailsTabFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.service_details_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            initForUiItemsAdapter(serviceDetailsAdapter, uiCalculator.rowLayout)
            addOnScrollListener(scrollListener)
        }

        requireView().findViewById<RecyclerViewWithEmptyState>(R.id.tabRecyclerView)!!.apply {
            setAdapter(serviceDetailsAdapter)
        }

        // Retry taps call the paginator again, and the subscription is disposed when the view is
        // destroyed.
        uiEventsHandler.getEventsWithViewId(R.id.errorRetryButton)
                .subscribe { presenter.paginator.requestNextPage() }
                .unsubscribeOnDestroyView()
    }

    override fun setItems(list: List<UiItem>) {
        // The adapter receives a new mutable copy, so changes made through the adapter do not
        // alter the list passed in.
        serviceDetailsAdapter.setItems(list.toMutableList())
    }

    override fun addItems(list: List<UiItem>) {
        serviceDetailsAdapter.addItems(list)
    }

    override fun showProgress() {
        serviceDetailsAdapter.addLoadMoreProgress()
    }

    override fun hideProgress() {
        serviceDetailsAdapter.removeSupportItems()
    }

    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        // Errors are shown as an item inside the list rather than in a separate view, with null
        // passed as the third argument.
        serviceDetailsAdapter.addLoadMoreError(title, message, null)
    }

    override fun clearItems() {
        serviceDetailsAdapter.clearItems()
    }

    override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    override fun onDestroyView() {
        // The adapter field outlives the view, so its items are cleared here and must be filled
        // again through setItems once a new view is created.
        serviceDetailsAdapter.clearItems()
        super.onDestroyView()
    }
}
