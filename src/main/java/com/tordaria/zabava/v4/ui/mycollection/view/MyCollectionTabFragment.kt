/*
 * Shows one tab of a paged collection list, picked by the dictionary type string passed in the
 * fragment's arguments. The factory methods put the type and optional default sort into the
 * arguments, and providePresenter copies them into the presenter before it is used. The presenter
 * pushes results back through setItems, addItems and showMessageWithDetails. Scrolling asks the
 * paginator for the next page, and tapping this tab's load-more error row asks again. Offline
 * download state arrives separately and is applied to matching media rows.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter

import javax.inject.Inject

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.di.mycollection.MyCollectionModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class MyCollectionTabFragment : UiItemFragment(), IMyCollectionTabView {

    companion object {
        private const val DICTIONARY_TYPE_KEY = "DICTIONARY_TYPE_KEY"
        private const val SORT_BY_KEY = "SORT_BY_KEY"
        private const val SORT_DIR_KEY = "SORT_DIR_KEY"

        /**
         * Leaves the sort keys out, so defaultSortBy and defaultSortDir resolve to null and the
         * presenter gets null sort defaults.
         */
        fun newInstance(dictionaryType: String): MyCollectionTabFragment {
            return MyCollectionTabFragment().withArguments(DICTIONARY_TYPE_KEY to dictionaryType)
        }

        fun newInstance(
            dictionaryType: String,
            defaultSortBy: String,
            defaultSortDir: SortDir
        ): MyCollectionTabFragment {
            return MyCollectionTabFragment().withArguments(
                DICTIONARY_TYPE_KEY to dictionaryType,
                SORT_BY_KEY to defaultSortBy,
                SORT_DIR_KEY to defaultSortDir
            )
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: MyCollectionTabPresenter

    @ProvidePresenter
    fun providePresenter(): MyCollectionTabPresenter {
        // Default and current sort get the same values, so the first load uses the defaults and
        // later sort changes can be measured against them.
        presenter.dictionaryType = dictionaryType

        val defaultSortBy = defaultSortBy
        val defaultSortDir = defaultSortDir
        presenter.defaultSortField = defaultSortBy
        presenter.defaultSortDir = defaultSortDir
        presenter.currentSortField = defaultSortBy
        presenter.currentSortDir = defaultSortDir

        return presenter
    }

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var listAdapter: MyCollectionAdapter

    /**
     * The cast is non-null, so building the fragment without DICTIONARY_TYPE_KEY in its arguments
     * throws on first access.
     */
    val dictionaryType by lazy { arguments!!.getSerializable(DICTIONARY_TYPE_KEY) as String }

    /**
     * The safe cast yields null when the key is absent, as with the one-argument newInstance.
     */
    private val defaultSortBy by lazy { arguments!!.getSerializable(SORT_BY_KEY) as? String }

    private val defaultSortDir by lazy { arguments!!.getSerializable(SORT_DIR_KEY) as? SortDir }

    private val scrollListener by lazy {
        // The pager is given the grid's column count from the row layout.
        OnScrolledRequestPager({ loadNextPageIfNeeded() }, uiCalculator.rowLayout.columnsCount)
    }

    private fun loadNextPageIfNeeded() {
        // Skips the request while the adapter reports a load-more item at its end, so repeated
        // scroll events don't stack up page requests.
        if (!listAdapter.hasLoadMoreAtEnd()) {
            presenter.paginator.requestNextPage()
        }
    }

    override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    override fun shouldShowToolbar(): Boolean = false

    override fun getUiItemsAdapter(): UiItemsAdapter = listAdapter

    override fun onResume() {
        super.onResume()
        // Reload the list if favorite states changed while the screen was away
        if (presenter.favoriteStates.isNotEmpty()) {
            presenter.applyFilter(
                presenter.currentFilter,
                presenter.currentSortField,
                presenter.currentSortDir
            )
            // Cleared after the reload, so the next resume reloads only if new favorite changes
            // are recorded.
            presenter.favoriteStates.clear()
        }
    }

    override fun onPause() {
        // Clears the handler's subscriptions before the base class pauses.
        uiEventsHandler.disposables.clear()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter field is already set when the base
        // class creation leads to providePresenter.
        baseActivity.getActivityComponent()
            .plus(MyCollectionModule)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.my_collection_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated over an adapter that still holds items keeps them instead of showing
        // the loading state again.
        if (!listAdapter.hasItems()) {
            listAdapter.showLoading()
        }
        // The wrapper with the empty state gets the adapter, while the inner list with id
        // recyclerView gets the layout and the scroll listener.
        requireView().findViewById<RecyclerViewWithEmptyState>(R.id.myCollectionRecyclerView)!!.setAdapter(listAdapter)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.initForUiItemsAdapter(listAdapter, uiCalculator.rowLayout)
        recyclerView!!.addOnScrollListener(scrollListener)
        // With no item animator, row updates such as offline-state changes redraw without change
        // animations.
        recyclerView!!.itemAnimator = null

        uiEventsHandler
            .getAllEvents()
            .filter { it.data is LoadMoreErrorItem }
            .map { it as UiEventsHandler.UiEventData<LoadMoreErrorItem> }
            .subscribe {
                val loadMoreItem = it.data
                presenter.apply {
                    // Error rows are added with dictionaryType as payload in
                    // showMessageWithDetails, so only this tab's own error row triggers a retry.
                    if (loadMoreItem.payload == dictionaryType) {
                        paginator.requestNextPage()
                    }
                }
            }
            .unsubscribeOnDestroyView()
    }

    override fun setItems(list: List<UiItem>) {
        // Passes a mutable copy, so the presenter's list is not changed through the adapter.
        listAdapter.replaceItems(list.toMutableList())
    }

    override fun addItems(items: List<UiItem>) = listAdapter.addItems(items)

    override fun showMessageWithDetails(message: CharSequence?, details: CharSequence?) {
        listAdapter.addLoadMoreError(message, details, dictionaryType)
    }

    override fun setOfflineItems(offlineAssets: List<OfflineAsset>) {
        // The assets are held by the media item delegate, and the full refresh redraws every row
        // against the new list.
        listAdapter.mediaItemDelegate.offlineAssets = offlineAssets.toMutableList()
        listAdapter.notifyDataSetChanged()
    }

    override fun updateOfflineAsset(offlineAsset: OfflineAsset) {
        // The index is -1 when no media item matches; the adapter then changes nothing.
        val index = listAdapter.items.indexOfFirst {
            // Rows are matched on the media item's id, and only MediaItemItem rows are checked.
            it is MediaItemItem && it.mediaItem.id == offlineAsset.mediaItemId
        }
        listAdapter.updateOfflineAsset(index, offlineAsset)
    }
}
