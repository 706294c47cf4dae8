/*
 * Loads a service's items page by page and shows them in the tab as media and channel rows.
 * loadItems subscribes to the paginator's offset stream, and each offset triggers a page request
 * zipped with the channel themes. The request runs off the main thread, and its result is wrapped
 * in an Optional so that a failure arrives as None instead of ending the stream. showItems maps
 * the results to UI items and stores them in the paginator. The first page replaces the view's
 * list and later pages are appended. reload empties the view and paginator, then subscribes again.
 */
package com.tordaria.zabava.v4.ui.service.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.view.IServiceDetailsTabFragment
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.toOptional
import timber.log.Timber

@InjectViewState
class ServiceDetailsTabPresenter(
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val tvInteractor: ITvInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val uiCalculator: UiCalculator,
    private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<IServiceDetailsTabFragment>() {

    /**
     * Read on every page request together with serviceDictionaryItem and selectedId, so changes
     * affect the next request rather than pages already shown.
     */
    var serviceId: Int = 0
    var serviceDictionaryItem: ServiceDictionaryItem? = null

    /**
     * Holds the loaded items and the total limit, and emits the offsets that drive loadItems.
     */
    val paginator = Paginator()
    var selectedId: Int = 0
    private var itemsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadItems()
    }

    private fun getServiceItemsObservable(offset: Int): Single<GetServiceItemsResponse> {
        // Zero means no selection: null is sent instead of a one-element list.
        val selectedIds = if (selectedId != 0) listOf(selectedId) else null
        return serviceInteractor.getServiceItems(
            serviceId,
            uiCalculator.rowLayout.loadLimit,
            offset,
            serviceDictionaryItem?.type,
            selectedIds
        )
    }

    /**
     * A null items list signals a failed load, with channelThemes also null.
     */
    private fun showItems(items: List<Any>?, channelThemes: List<ChannelTheme>?) {
        if (items == null) {
            // The list is cleared only when nothing was loaded yet, so pages already shown stay
            // visible after a later page fails.
            if (!paginator.hasItems()) {
                viewState.clearItems()
            }
            paginator.loading = false
            viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
            return
        }
        val uiItems = mutableListOf<UiItem>()
        items.forEach { item ->
            when (item) {
                is MediaItem -> uiItems.add(MediaItemItem(item))
                is Channel -> {
                    // When the channel has no theme found in channelThemes, displayTheme is null.
                    val channelTheme = item.getFirstTheme(channelThemes)
                    uiItems.add(ChannelItem(item, Extras(displayTheme = channelTheme?.name)))
                }
                else -> Timber.e("Unknown type for ${item::class.java.simpleName}")
            }
        }
        viewState.hideProgress()
        // The first loaded page replaces the list, later pages are appended
        val firstPage = !paginator.hasItems()
        // Added before hasItems is checked again, so the next page sees a non-empty paginator and
        // is appended.
        paginator.addItems(items)
        if (firstPage) {
            viewState.setItems(uiItems)
        } else {
            viewState.addItems(uiItems)
        }
    }

    /**
     * Starts the list again from the first page, for example after the tab filter changed.
     */
    fun reload() {
        viewState.clearItems()
        paginator.reset()
        loadItems()
    }

    private fun loadItems() {
        // Disposing first keeps a reload from leaving two subscribers on offsetSubject, which
        // would request and show each page twice.
        itemsDisposable?.dispose()
        // flatMapSingle lets each emitted offset start its own request. For example, offset 20
        // fetches loadLimit items starting at 20, and itemLimit is updated from totalItems.
        // onErrorResumeNext turns one page's error into None, so later offsets still load.
        itemsDisposable = paginator.offsetSubject
            .flatMapSingle(Function { offset ->
                return@Function Single.zip(
                    getServiceItemsObservable(offset)
                        .doOnSuccess(Consumer { result -> paginator.itemLimit = result.totalItems })
                        .map(Function { result -> return@Function result.getAllItems() }),
                    tvInteractor.getChannelThemes(),
                    BiFunction<List<Any>, List<ChannelTheme>, Optional<Pair<List<Any>, List<ChannelTheme>>>> { items: List<Any>, channelThemes: List<ChannelTheme> -> (items to channelThemes).toOptional() })
                    .ioToMainSingle(rxSchedulersAbs)
                    .doOnSubscribe(Consumer { viewState.showProgress() })
                    .doOnEvent(BiConsumer { _, _ -> viewState.hideProgress() })
                    .onErrorResumeNext(Function { Single.just(None) })
            })
            .subscribe(Consumer { items ->
                if (items is Some<*>) {
                    // Only a Some carrying the zipped pair of items and themes reaches this
                    // branch.
                    val pair = items.value as Pair<List<Any>, List<ChannelTheme>>
                    showItems(pair.first, pair.second)
                } else {
                    // A None here comes from a failed page and shows the error message.
                    showItems(null, null)
                }
            })
        // Ties the subscription to the presenter's lifetime so it is disposed on destroy.
        itemsDisposable?.unsubscribeOnDestroy()
    }
}
