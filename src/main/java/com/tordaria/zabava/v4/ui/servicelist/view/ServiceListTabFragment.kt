/*
 * Shows the services of one type as a grid inside a parent ServiceListFragment. The fragment
 * injects itself from the parent's component, and the presenter then drives it through the view
 * methods. Each of those methods edits the shared adapter by adding progress or error items, or by
 * replacing the data list. A click on the error item asks the presenter to reload the tab.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.ServiceListAdapter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.decoration.GridSpaceItemDecoration
import javax.inject.Inject
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.ServiceItem

class ServiceListTabFragment : BaseMvpFragment(), IServiceListTabView {

    companion object {
        const val ARG_SERVICE_TYPE_ID = "servicesTypeId"
    }

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    @InjectPresenter
    lateinit var presenter: ServiceListTabPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    /**
     * Read once, on first access. arguments!! throws if the fragment has no arguments, and getInt
     * yields 0 when the key is absent.
     */
    val serviceTypeId: Int by lazy {
        arguments!!.getInt(ARG_SERVICE_TYPE_ID)
    }

    @Inject
    lateinit var adapter: ServiceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        (parentFragment as ServiceListFragment).serviceListComponent.injectServiceListTabFragment(this)
        // Runs only after injection, so the lateinit presenter that the binder reads is already
        // set. The cast above throws if the parent is not a ServiceListFragment.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so its items are dropped along with the view.
        adapter.clearItems()
        super.onDestroyView()
    }

    override fun onDestroy() {
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.INNER_FRAGMENT
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.service_list_tab_fragment, container, false)
    }

    override fun showLoadError() {
        adapter.addLoadMoreError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Integer division halves the row layout's column count, so 6 gives 3 and 5 gives 2. The
        // same value feeds both the decoration and the GridLayoutManager, keeping the spacing in
        // line with the span count.
        val columnCount = uiCalculator.rowLayout.columnsCount / 2
        val horizontalGap = resources.getDimensionPixelSize(R.dimen.horizontal_space_between_service_cards)
        val verticalGap = resources.getDimensionPixelSize(R.dimen.vertical_space_between_service_cards)
        val gridSpaceItemDecoration = GridSpaceItemDecoration(
                columnCount,
                horizontalGap,
                verticalGap,
                true
        )
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(gridSpaceItemDecoration)
        recyclerView.setHasFixedSize(true)
        // A null item animator makes adapter changes show up without animation.
        recyclerView.itemAnimator = null

        val recyclerViewWithEmptyState = requireView().findViewById<RecyclerViewWithEmptyState>(R.id.serviceListRecyclerView)!!
        // The empty-state view gets the same adapter, so both views work from one item list.
        recyclerViewWithEmptyState.setAdapter(adapter)

        // Retry loading the tab when the load-more error item is clicked
        val disposable = uiEventsHandler.getAllEvents()
            .filter({it.data is LoadMoreErrorItem})
            .map({it as UiEventsHandler.UiEventData<LoadMoreErrorItem>})
            .subscribe { presenter.loadTabServices(presenter.tabPosition) }

        // Ties the subscription to the view's lifetime, so a recreated view subscribes again
        // without keeping the old subscription. The reload uses the tabPosition that the binder
        // set from serviceTypeId.
        disposable.unsubscribeOnDestroyView()
    }

    override fun showLoadedData(items: List<Service>) {
        // Each Service is wrapped in a ServiceItem, and the resulting list replaces the adapter
        // contents.
        adapter.replaceItems(items.map { ServiceItem(it) })
    }

    override fun showProgress() {
        adapter.addLoadMoreProgress()
    }

    override fun hideProgress() {
        adapter.removeSupportItems()
    }
}
