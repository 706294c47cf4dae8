/*
 * Shows either search suggestions or recommendations as the user types. Every string pushed into
 * querySubject cancels any pending request. A valid query calls search and any other query loads
 * recommendations, and the result is drawn as a header, the items and a footer. The switchMap sets
 * titleResId before the request and showSuggests reads it when results arrive. The stream starts
 * in onFirstViewAttach, and the BehaviorSubject then replays its latest query.
 */
package com.tordaria.zabava.v4.ui.search.suggest.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.search.SearchInteractor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.search.suggest.view.ISearchSuggestView
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.recycler.uiitem.SuggestFooter
import ru.rt.video.app.recycler.uiitem.SuggestHeader
import ru.rt.video.app.recycler.uiitem.SuggestItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain
import timber.log.Timber

@InjectViewState
class SearchSuggestPresenter(
    private val searchInteractor: SearchInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs
) : BaseMvpPresenter<ISearchSuggestView>() {

    val querySubject: BehaviorSubject<String> = BehaviorSubject.create()
    var query: String = ""

    private var titleResId: Int = R.string.search_recommendations

    override fun onFirstViewAttach() {
        querySubject
            .switchMapSingle { query ->
                this.query = query
                // switchMapSingle drops the older request, so the title set here always matches
                // the query whose results are shown.
                val single = if (isValidQuery(query)) {
                    titleResId = R.string.search_suggests
                    searchInteractor.search(query)
                } else {
                    titleResId = R.string.search_recommendations
                    searchInteractor.recommendations
                }
                single.ioToMain(rxSchedulersAbs)
                    .map { it.items }
                    .onErrorResumeNext { Single.just(emptyList()) }
            }
            .subscribe({ showSuggests(it) }, { Timber.e(it) })
    }

    private fun showSuggests(list: List<BaseContentItem>) {
        val items = mutableListOf<UiItem>()

        if (list.isEmpty()) {
            items.add(SuggestHeader(R.string.search_no_results))
        } else {
            items.add(SuggestHeader(titleResId))
            // Only the final item is flagged, so 3 results give false, false, true.
            list.forEachIndexed { i, item -> items.add(SuggestItem(item, i == list.lastIndex)) }
        }
        items.add(SuggestFooter())

        viewState.showItems(items)
    }

    // Queries of up to two characters are searched only when they end with a digit
    private fun isValidQuery(query: String): Boolean {
        // With "abc" the result is true, "ab" gives false and "a1" gives true. An empty string has
        // no last character, so it returns false.
        return query.length > 2 || (query.lastOrNull()?.isDigit() ?: return false)
    }
}
