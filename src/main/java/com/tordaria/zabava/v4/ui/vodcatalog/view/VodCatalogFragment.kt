/*
 * Shows a paged VOD catalog either as a grid of UI items or as a media view, in two RecyclerViews;
 * setItems and showMediaViewData switch between them. Dependencies are injected in onCreate.
 * onViewCreated then wires the empty-state observer, the paging scroll listener and a Glide image
 * preloader. Scrolling near the end asks the presenter's paginator for the next page, and tapping
 * a load-more error item asks the presenter to retry. Filter choices return from a child
 * FilterDialogFragment through listeners, which update both the presenter and the filter button
 * badge.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.evernote.android.state.State
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.selectedCount
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.vod_catalog_fragment.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.vodcatalog.VodCatalogModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.networkdata.data.Genre
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class VodCatalogFragment : UiItemFragment(), IVodCatalogView {

    /**
     * The state saver keeps this value across recreation, and getTitle returns it.
     */
    @State
    var screenTitle: String = ""

    /**
     * This is lazy because uiCalculator is only injected in onCreate, and building the listener at
     * construction would read it too early.
     */
    private val scrollListener: OnScrolledRequestPager by lazy {
        OnScrolledRequestPager(::requestNewPageIfNeed, uiCalculator.rowLayout.preloadRange)
    }

    /**
     * A new observer is created and registered in each onViewCreated and unregistered in
     * onDestroyView, so it is registered only while that view exists.
     */
    private lateinit var dataObserver: RecyclerView.AdapterDataObserver

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var presenter: VodCatalogPresenter

    @Inject
    lateinit var vodAdapter: VodCatalogAdapter

    @Inject
    lateinit var mediaViewAdapter: MediaViewAdapter

    @Inject
    lateinit var uiCalculator: UiCalculator

    override fun onDestroy() {
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vod_catalog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The catalog title and description act as the empty state and show only when the adapter
        // holds zero items. They are rechecked after full changes and removals, not after
        // insertions.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                setCatalogTextVisible(vodAdapter.itemCount == 0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                setCatalogTextVisible(vodAdapter.itemCount == 0)
            }
        }

        vodAdapter.registerAdapterDataObserver(dataObserver)

        val glideRequests = GlideApp.with(this)
        val modelProvider = vodAdapter
        // Images are preloaded at the card size that each media item row is laid out with.
        val cardSize = uiCalculator.rowLayout.mediaItemCardSize
        val sizeProvider = FixedPreloadSizeProvider<UiItem>(cardSize.x, cardSize.y)
        // Preloads about three rows ahead plus one item; with 4 columns, 4 * 3 + 1 = 13 items.
        val maxPreload =
            (uiCalculator.rowLayout.columnsCount * 3) + 1
        val preloader = RecyclerViewPreloader(glideRequests, modelProvider, sizeProvider, maxPreload)

        mediaItemsRecycler.initForUiItemsAdapter(vodAdapter, uiCalculator.rowLayout)
        mediaItemsRecycler.addOnScrollListener(scrollListener)
        mediaItemsRecycler.addOnScrollListener(preloader)
        // Retries loading when a load-more error item is clicked; the subscription is tied to this
        // view's lifetime.
        uiEventsHandler.getEventsByDataType<LoadMoreErrorItem>()
            .subscribe { presenter.onLoadMoreErrorClicked() }
            .unsubscribeOnDestroyView()
    }

    /**
     * The adapter is attached before the data is set, so the media view recycler renders the new
     * data.
     */
    override fun showMediaViewData(mediaViewWithData: MediaViewPresenter.MediaViewWithData) {
        mediaItemsRecycler.gone()
        mediaViewRecycler.visible()
        mediaViewRecycler.adapter = mediaViewAdapter
        mediaViewAdapter.setMediaViewData(mediaViewWithData)
    }

    /**
     * Reverses showMediaViewData: the item grid is shown again and the media view is hidden.
     */
    override fun setItems(list: List<UiItem>) {
        super.setItems(list)
        mediaItemsRecycler.visible()
        mediaViewRecycler.gone()
    }

    fun setCatalogTextVisible(visible: Boolean) {
        if (visible) {
            catalogTitle.visible()
            catalogDescription.visible()
        } else {
            catalogTitle.gone()
            catalogDescription.gone()
        }
    }

    /**
     * Because the listeners are set on attach rather than in showFilterDialog, a dialog restored
     * by childFragmentManager also reports back to this fragment.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FilterDialogFragment) {
            fragment.applyListener = { applyFilter(it) }
            fragment.clearListener = { resetFilters() }
        }
        super.onAttachFragment(fragment)
    }

    override fun getUiItemsAdapter(): UiItemsAdapter {
        return vodAdapter
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun getTitle(): CharSequence {
        return screenTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        baseActivity
            .getActivityComponent()
            .plus(VodCatalogModule, GlideRequestModule(this))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showFiltersButton(allFilters: List<MediaFilter>) {
        vodCatalogFilter.visible()
        // On click, the filters are read from the presenter's current provider rather than from
        // allFilters, and the dialog is opened through the presenter's viewState.
        vodCatalogFilter.setOnClickListener {
            val filterProvider = presenter.filtersProvider
            presenter.viewState.showFilterDialog(filterProvider.filters)
        }
        // The badge shows how many filters are selected in allFilters.
        vodCatalogFilter.setBadgeCount(allFilters.selectedCount())
    }

    override fun showFilterDialog(filters: List<MediaFilter>) {
        FilterDialogFragment.newInstance(filters).show(childFragmentManager, "javaClass")
    }

    override fun onDestroyView() {
        vodAdapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroyView()
    }

    override fun updateTitle(title: String) {
        screenTitle = title
        // The title is stored first, so the value saved and returned by getTitle matches the
        // refreshed action bar.
        mainActivity.updateActionBarTitle()
    }

    private fun requestNewPageIfNeed() {
        // No new page is requested while the adapter already ends with a load-more item.
        if (!vodAdapter.hasLoadMoreAtEnd()) {
            presenter.paginator.requestNextPage()
        }
    }

    private fun applyFilter(list: List<MediaFilter>) {
        presenter.applyFilters(list)
        vodCatalogFilter.setBadgeCount(list.selectedCount())
    }

    private fun resetFilters() {
        presenter.clearFilters()
        // After filters are cleared, the badge is set straight to zero rather than being counted.
        vodCatalogFilter.setBadgeCount(0)
    }

    companion object {

        /**
         * A Genre is passed under "genre", and a Bundle becomes the arguments as is. Any other
         * value goes under "target_link_key", so a null argument throws a NullPointerException at
         * the !!.
         */
        fun newInstance(any: Any?) =
            when {
                any is Genre -> VodCatalogFragment().withArguments("genre" to any)
                any is Bundle -> VodCatalogFragment().apply { arguments = any }
                else -> VodCatalogFragment().withArguments("target_link_key" to any!!)
            }


        /**
         * Packs three int ids into a Bundle. The genre id uses the key "genre_id", which differs
         * from the "genre" key that newInstance uses for a Genre object.
         */
        fun createArguments(category: Int, genre: Int, collection: Int): Bundle {
            return Bundle().apply {
                putInt("category", category)
                putInt("genre_id", genre)
                putInt("collection_id", collection)
            }
        }
    }
}
