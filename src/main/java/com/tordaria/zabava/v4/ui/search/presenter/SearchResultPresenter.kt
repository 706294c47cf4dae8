/*
 * Runs a paged search for a submitted query and turns each page of results into list items for the
 * view. loadData stores the query, resets the Paginator and subscribes to its offsetSubject; every
 * emitted offset calls searchInteractor.searchPage. A successful page passes its items and
 * totalItems back into the paginator before being shown, while a failed page clears the
 * paginator's loading flag and shows an error message. requestNewPage only delegates to the
 * paginator, and searchQuery is read when each request starts, not when loadData subscribes.
 */
package com.tordaria.zabava.v4.ui.search.presenter

import android.annotation.SuppressLint
import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.search.SearchInteractor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.search.view.ISearchResultView
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.SearchResponse
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.ServiceItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.toOptional
import timber.log.Timber

@InjectViewState
class SearchResultPresenter(
    private val searchInteractor: SearchInteractor,
    private val uiCalculator: UiCalculator,
    val rxSchedulers: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<ISearchResultView>() {
    val paginator = Paginator()

    var searchQuery: String? = null

    private var searchDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun loadData(query: String) {
        searchQuery = query
        paginator.reset()
        // Each offset the paginator emits requests one page of rowLayout.loadLimit items. A newer
        // offset cancels a running request, and errors become None, so the stream never terminates
        // and later pages can still load.
        searchDisposable?.dispose()
        // The subscription is kept so the next loadData can dispose it first; without that, each
        // old subscription would also request every new offset. A null searchQuery is sent as an
        // empty string.
        searchDisposable = paginator.offsetSubject
            .doOnNext { viewState.showProgress() }
            .switchMapSingle { offset ->
                searchInteractor.searchPage(searchQuery ?: "", offset, uiCalculator.rowLayout.loadLimit)
                    .map { it.toOptional() }
                    .onErrorResumeNext { Single.just(None) }
            }
            .observeOn(rxSchedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress() }
            .subscribe({ response ->
                when (response) {
                    is None -> showLoadError()
                    is Some<SearchResponse> -> handleSearchResponse(response.value)
                }
            }, { error -> Timber.e(error) })
    }

    fun onQuerySubmitted(query: String) = loadData(query)

    fun requestNewPage() = paginator.requestNextPage()

    private fun handleSearchResponse(response: SearchResponse) {
        Timber.d("Search returned ${response.items.size} items")
        viewState.hideProgress()
        // The paginator gets both the raw items and totalItems from each page, with itemLimit set
        // after the items are added.
        paginator.addItems(response.items)
        paginator.itemLimit = response.totalItems
        val resultItems = mutableListOf<UiItem>()
        // Each result is mapped by its type, and it is dropped when the payload for that type is
        // null or the type has no case here. So 20 returned items with 2 null payloads show 18.
        // EPG, media and channel items hide their type label, and ServiceItem gets no Extras.
        resultItems.addAll(response.items.mapNotNull {
            when (it.type) {
                ContentType.EPG -> it.epg?.let { epg -> EpgItem(epg, Extras(showTypeLabel = false)) }
                ContentType.MEDIA_ITEM -> it.mediaItem?.let { mediaItem ->
                    MediaItemItem(
                        mediaItem,
                        Extras(showTypeLabel = false)
                    )
                }
                ContentType.CHANNEL -> it.channel?.let { channel ->
                    ChannelItem(
                        channel,
                        Extras(showTypeLabel = false)
                    )
                }
                ContentType.SERVICE -> it.service?.let { service -> ServiceItem(service) }
                else -> null
            }
        })
        Timber.d("Items to be shown: ${resultItems.size}")

        // Only the items of the current page are passed here, not everything the paginator has
        // collected.
        viewState.setItems(resultItems)
    }

    private fun showLoadError() {
        // This is the only place here that resets loading; the success path leaves it to the
        // paginator.
        paginator.loading = false
        viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
    }
}
