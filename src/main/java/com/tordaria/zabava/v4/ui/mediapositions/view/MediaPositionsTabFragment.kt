/*
 * Shows one tab of media positions as a paged list driven by MediaPositionsTabPresenter.
 * Dependencies are injected in onCreate, then onViewCreated starts the first load, wires the
 * RecyclerView to listAdapter and turns scrolling and error-item taps into next-page requests on
 * the presenter's paginator. The presenter calls back through the view methods: loadDataCompleted
 * attaches the adapter once, updateMediaPosition patches items in place and onHistoryCleared
 * empties the list. A flag saved with the instance state lets recreation after a configuration
 * change skip reloading.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter

import javax.inject.Inject

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.mediapositions.MediaPositionsModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class MediaPositionsTabFragment : MediaPositionsTabView, UiItemFragment() {

    @InjectPresenter
    lateinit var presenter: MediaPositionsTabPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var listAdapter: MediaPositionsAdapter

    /**
     * Lazy because uiCalculator is only injected in onCreate; the listener is built on first use
     * in onViewCreated.
     */
    private val scrollListener by lazy {
        OnScrolledRequestPager(::loadMoreIfNotEmpty, uiCalculator.rowLayout.preloadRange)
    }

    /**
     * Read from the arguments set by newInstance; a fragment created without arguments throws here
     * on first access.
     */
    internal val dictionaryItem: MediaPositionDictionaryItem by lazy {
        arguments!!.getSerializable(DICTIONARY_ITEM_KEY) as MediaPositionDictionaryItem
    }

    private var isAdapterSet = false

    companion object {
        private const val DICTIONARY_ITEM_KEY = "DICTIONARY_ITEM_KEY"
        private const val IS_SCREEN_ROTATE = "IS_SCREEN_ROTATE"
        fun newInstance(dictionaryItem: MediaPositionDictionaryItem) =
                MediaPositionsTabFragment().withArguments(DICTIONARY_ITEM_KEY to dictionaryItem)
    }

    override fun onDestroy() {
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.media_positions_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh start, or a restore that was not a configuration change, loads data; after
        // rotation the presenter and its queued view commands survive and are replayed instead.
        if (savedInstanceState == null || !savedInstanceState.getBoolean(IS_SCREEN_ROTATE)) {
            presenter.loadData()
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.initForUiItemsAdapter(listAdapter, uiCalculator.rowLayout)
        with(recyclerView) {
            addOnScrollListener(scrollListener)
        }

        // A tap on the load-more error item retries the next page; all other events are ignored
        // here, and the subscription ends with the view.
        uiEventsHandler.getAllEvents().subscribe {
            if (it.data is LoadMoreErrorItem) {
                loadNextPage()
            }
        }.unsubscribeOnDestroyView()
    }

    private fun loadNextPage() {
        presenter.paginator.requestNextPage()
    }

    private fun loadMoreIfNotEmpty() {
        // Scroll-triggered requests are skipped while the adapter ends with a load-more item,
        // whereas loadNextPage, used for retries, requests without this check.
        if (!listAdapter.hasLoadMoreAtEnd()) {
            presenter.paginator.requestNextPage()
        }
    }

    override fun updateMediaPosition(updatedMediaPositionData: UpdatedMediaPositionData) {
        // Every item is scanned: each MediaPositionItem whose id equals the update's contentId has
        // isViewed and timepoint overwritten in place and is redrawn at its position, so two items
        // sharing an id are both updated and no match changes nothing.
        listAdapter.items.forEachIndexed { position, uiItem ->
            val (itemContent, positionData) = updatedMediaPositionData
            if (uiItem is MediaPositionItem && uiItem.mediaPosition.id == itemContent.contentId) {
                uiItem.mediaPosition.data.isViewed = positionData.isViewed
                uiItem.mediaPosition.data.timepoint = positionData.timepoint
                listAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun getUiItemsAdapter(): UiItemsAdapter {
        return listAdapter
    }

    // The adapter is attached only once, after the first data has arrived
    override fun loadDataCompleted() {
        if (!isAdapterSet) {
            isAdapterSet = true
            val recyclerView = requireView().findViewById<RecyclerViewWithEmptyState>(R.id.mediaPositionsRecyclerView)!!
            recyclerView.setAdapter(listAdapter)
        }
    }

    override fun onHistoryCleared() {
        listAdapter.clearItems()
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.INNER_FRAGMENT
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so uiEventsHandler, uiCalculator and listAdapter
        // are already set when the base class does its own creation work.
        baseActivity.getActivityComponent().plus(MediaPositionsModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // True only when the activity is being recreated for a configuration change while this
        // fragment has a view; onViewCreated reads it to decide whether to reload.
        outState.putBoolean(IS_SCREEN_ROTATE, (requireActivity().isChangingConfigurations && view != null))
        super.onSaveInstanceState(outState)
    }
}
