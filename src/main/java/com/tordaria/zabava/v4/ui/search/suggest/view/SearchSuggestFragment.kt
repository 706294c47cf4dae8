/*
 * Shows search suggestions in a list while the user types into an expanded toolbar search field.
 * Each text change goes into the presenter's querySubject, and showItems replaces the adapter's
 * contents with whatever list it receives. Submitting a query opens the named results screen in
 * place of this one, and collapsing the field leaves the screen.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter
import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter
import kotlinx.android.synthetic.main.search_suggest_fragment.*
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.search.SearchModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import javax.inject.Inject

class SearchSuggestFragment : UiItemFragment(), ISearchSuggestView {

    @Inject
    lateinit var presenter: SearchSuggestPresenter

    @Inject
    lateinit var adapter: SearchSuggestAdapter

    @Inject
    lateinit var uiCalculator: UiCalculator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        baseActivity.getActivityComponent().plus(SearchModule).inject(this)
        super.onCreate(savedInstanceState)

        // Starts with an empty list, so nothing is shown until items arrive.
        adapter.replaceItems(ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.search_suggest_fragment, container, false)
    }

    override fun setupSearchView(menuItem: MenuItem, searchView: SearchView) {
        // Lets the field take the full toolbar width instead of the default width cap.
        searchView.maxWidth = Integer.MAX_VALUE
        menuItem.expandActionView()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // exit() comes first, so the results screen replaces this suggest screen instead
                // of stacking on top of it.
                router.apply {
                    exit()
                    navigateToNamed(Screens.SEARCH_RESULTS.name, query)
                }

                // Returning true marks the submit as handled, so SearchView performs no default
                // action.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every change is forwarded unfiltered, including clearing the text to an empty
                // string.
                presenter.querySubject.onNext(newText)
                return true
            }
        })

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                router.exit()
                // False stops the item from collapsing; leaving the screen through router.exit
                // takes its place.
                return false
            }
        })

        searchView.setQuery(presenter.query, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchSuggestItems.layoutManager = LinearLayoutManager(requireContext())
        searchSuggestItems.adapter = adapter
        if (uiCalculator.uiData.isTablet) {
            // Centres the list on tablets. For example, a screen width of 1201 px and an 800 px
            // card size give (1201 - 800) / 2 = 200 px per side, because integer division drops
            // the remainder.
            val sidePadding = (uiCalculator.uiData.screenWidth -
                    resources.getDimensionPixelSize(R.dimen.suggests_min_tablet_card_size)) / 2
            searchSuggestItems.setPadding(sidePadding, searchSuggestItems.paddingTop, sidePadding, searchSuggestItems.paddingBottom)
        }
    }

    override fun getUiItemsAdapter(): UiItemsAdapter {
        return adapter
    }

    override fun showProgress() {
        // Old suggestions are cleared first, so they don't stay visible while progress is shown.
        clearItems()
        super.showProgress()
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun showItems(items: List<UiItem>) {
        // toList copies the list, so the adapter holds its own instance.
        adapter.replaceItems(items.toList())
    }

    companion object {
        fun newInstance(query: String?): SearchSuggestFragment {
            // A null query is stored as an empty string, so arg_query is never null.
            return SearchSuggestFragment().withArguments("arg_query" to (query ?: ""))
        }
    }
}
