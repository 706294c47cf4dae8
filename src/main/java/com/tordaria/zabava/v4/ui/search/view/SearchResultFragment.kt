/*
 * Shows search results for a query in a recycler list and keeps the toolbar search field in step
 * with them. newInstance stores the query as an argument, and setupSearchView submits it once
 * through the search field, whose submit listener clears the adapter and passes the query to the
 * presenter. Items arrive through setItems, which prefixes the first batch with a label. Scrolling
 * near the end, or an event on a load-more error item, asks for the next page.
 */
package com.tordaria.zabava.v4.ui.search.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter
import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.search.SearchModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.StringLabelItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import timber.log.Timber
import javax.inject.Inject

class SearchResultFragment : UiItemFragment(), ISearchResultView {
    companion object {
        private const val ARGUMENT_QUERY = "argument_query"
        /**
         * A null query is stored as an empty string, so the argument is always present on first
         * setup and setupSearchView takes the branch that submits it.
         */
        fun newInstance(query: String?): SearchResultFragment = SearchResultFragment().withArguments(
            ARGUMENT_QUERY to (query ?: "")
        )
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SearchResultPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var itemsAdapter: SearchResultAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @ProvidePresenter
    fun providePresenter(): SearchResultPresenter = presenter

    override fun getTitle(): CharSequence = getString(R.string.search_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is set before the base class's
        // creation can call providePresenter, which returns that lateinit field.
        baseActivity.getActivityComponent().plus(SearchModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.search_result_fragment, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupSearchView(menuItem: MenuItem, searchView: SearchView) {
        val searchTextView = searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        // An unbounded max width lets the expanded field take all the room the toolbar gives it.
        searchView.maxWidth = Int.MAX_VALUE
        // Разворачиваем поисковую строку
        searchTextView!!.isFocusableInTouchMode = false
        menuItem.expandActionView()
        searchTextView!!.isFocusableInTouchMode = true
        // A touch-down on the text field opens the SEARCH screen with the current query and
        // consumes the event; other touch actions return false and go on to the field.
        searchTextView!!.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    router.navigateToScreenWithData(Screens.SEARCH, searchView.query.toString())
                    true
                }
                else -> false
            }
        }
        closeButton!!.setOnClickListener {
            router.navigateToScreenWithData(Screens.SEARCH, "")
        }
        // Submitting clears the adapter first, so the header label in setItems is added again for
        // the new result set.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Результаты МОГУТ отличаться! Перезапускаем загрузку по новому запросу!
                itemsAdapter.clearItems()
                presenter.onQuerySubmitted(query)
                // Returning false leaves SearchView to run its default submit handling after the
                // reload has been started.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.d("text change: $newText")
                return true
            }
        })

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            // Collapsing leaves the screen through router.exit, and returning false keeps the menu
            // item from collapsing itself.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                router.exit()
                return false
            }
        })

        val queryFromArgs = arguments!!.getString(ARGUMENT_QUERY)

        if (queryFromArgs != null) {
            // Passing true submits the query, which runs onQueryTextSubmit above and starts
            // loading for the argument's query.
            searchView.setQuery(queryFromArgs, true)
            // убираем, чтобы заново не устанавливать запрос
            arguments!!.remove(ARGUMENT_QUERY)
        } else {
            // Once the argument has been removed, presenter.searchQuery (or an empty string when
            // it is null) is shown without submitting, so results already loaded are not reloaded.
            var query = presenter.searchQuery
            if (query == null) {
                query = ""
            }
            searchView.setQuery(query, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.searchResultItems)!!
            .initForUiItemsAdapter(itemsAdapter, uiCalculator.rowLayout)

        view.findViewById<RecyclerView>(R.id.searchResultItems)!!.addOnScrollListener(scrollListener)

        // Any event for a LoadMoreErrorItem retries by asking the presenter for a new page; the
        // subscription ends when the view is destroyed.
        uiEventsHandler.getEventsByDataType<LoadMoreErrorItem>()
            .subscribe { presenter.requestNewPage() }
            .unsubscribeOnDestroyView()
    }

    override fun setItems(items: List<UiItem>) {
        // The label goes in only while the adapter is empty. For example, 20 first results give
        // the results label plus 20 rows, a later page of 20 adds just 20 rows, and an empty first
        // batch gives only the no-results label.
        if (itemsAdapter.itemCount == 0) {
            if (items.isEmpty()) {
                itemsAdapter.addItems(listOf(StringLabelItem(R.string.search_no_results)))
            } else {
                itemsAdapter.addItems(listOf(StringLabelItem(R.string.search_results)))
            }
        }
        itemsAdapter.addItems(items)
    }

    override fun getUiItemsAdapter(): UiItemsAdapter = itemsAdapter

    override fun onDestroy() {
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Asks for the next page only while the adapter isn't already loading one
    private fun requestNextPage() {
        if (!itemsAdapter.hasLoadMoreAtEnd()) {
            presenter.requestNewPage()
        }
    }

    /**
     * The listener is lazy so it is built after injection, on first use in onViewCreated, from
     * uiCalculator's preload range; the same instance is reused each time the view is recreated.
     */
    private val scrollListener by lazy {
        OnScrolledRequestPager(
            { requestNextPage() },
            uiCalculator.rowLayout.preloadRange
        )
    }
}
