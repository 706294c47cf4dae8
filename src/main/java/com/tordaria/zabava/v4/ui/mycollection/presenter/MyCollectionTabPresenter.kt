/*
 * Loads the user's collection page by page, turns the mixed results into list items and keeps the
 * view in step with offline assets, favorites and purchases. On first attach it starts a load and
 * subscribes to four streams, each disposed on destroy. A load subscribes to the paginator's
 * offset stream. Each offset fetches one page zipped with the channel themes and hands it to
 * showItems, which replaces the list for the first page and appends later ones. dictionaryType is
 * read on every fetch, so it must be set before the paginator emits an offset.
 */
package com.tordaria.zabava.v4.ui.mycollection.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mycollection.view.IMyCollectionTabView
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.FavoriteItemState
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.ExtrasLabel
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain
import ru.rt.video.app.utils.toOptional
import timber.log.Timber

@InjectViewState
class MyCollectionTabPresenter(
    private val interactor: MyCollectionInteractor,
    private val offlineInteractor: IOfflineInteractor,
    private val favoritesInteractor: IFavoritesInteractor,
    private val tvInteractor: ITvInteractor,
    private val billingEventsManager: IBillingEventsManager,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val uiCalculator: UiCalculator,
    private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<IMyCollectionTabView>() {

    val paginator = Paginator()

    /**
     * An empty value makes every request send null for the sort field and direction, even when a
     * sort is passed in.
     */
    lateinit var dictionaryType: String

    var defaultSortField: String? = null
    var defaultSortDir: SortDir? = null
    var currentFilter: String? = null
    var currentSortField: String? = null
    var currentSortDir: SortDir? = null

    /**
     * Holds at most one state per content id and content type pair, since each update first
     * removes the matching entry.
     */
    val favoriteStates = ArrayList<FavoriteItemState>()

    /**
     * Kept so a new load can dispose the previous offset subscription; otherwise both would fetch
     * each offset and pages would show twice.
     */
    private var loadItemsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load has no filter and uses the default sort.
        loadItems(null, defaultSortField, defaultSortDir)
        offlineInteractor.getAllAssets()
            .ioToMain(rxSchedulersAbs)
            .subscribe { items ->
                viewState.setOfflineItems(items)
            }
            .unsubscribeOnDestroy()

        favoritesInteractor.observeFavorites()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe { favoriteState ->
                favoriteStates.removeAll { it.contentId == favoriteState.contentId && it.contentType == favoriteState.contentType }
                // Added after the removal above, so a later update replaces the earlier state for
                // the same content.
                favoriteStates.add(favoriteState)
            }
            .unsubscribeOnDestroy()

        billingEventsManager
            .observePurchaseOptions()
            .subscribe {
                // A purchase can change what the collection holds, so paging is reset and the list
                // is loaded again with no filter and the default sort.
                paginator.reset()
                loadItems(null, defaultSortField, defaultSortDir)
            }
            .unsubscribeOnDestroy()

        offlineInteractor.observeAssetUpdates()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe { asset ->
                viewState.updateOfflineAsset(asset)
            }
            .unsubscribeOnDestroy()
    }

    internal fun loadItems(filter: String?, sortField: String?, sortDir: SortDir?) {
        // Disposing first ensures only one offset subscription exists at a time.
        loadItemsDisposable?.dispose()
        // For each offset, the fetch asks for rowLayout.loadLimit items and stores totalItems as
        // the paginator's itemLimit. It also shows progress on subscribe. Any error becomes None,
        // so the outer stream, which has no error handler, keeps running after a failed page.
        val disposable = paginator.offsetSubject
            .flatMapSingle { offset ->
                getMyCollectionItems(
                    offset,
                    filter,
                    if (dictionaryType.isNotEmpty()) sortField else null,
                    if (dictionaryType.isNotEmpty()) sortDir else null
                )
            }
            .subscribe { optional ->
                when (optional) {
                    is Some -> {
                        val value = optional.value
                        showItems(value.first, value.second)
                    }
                    else -> {
                        // None means the fetch failed, and showItems then reports the load
                        // problem.
                        showItems(null, null)
                    }
                }
            }
        disposable.unsubscribeOnDestroy()
        loadItemsDisposable = disposable
    }

    fun applyFilter(filter: String?, sortField: String?, sortDir: SortDir?) {
        currentFilter = filter
        // A null filter resets the sort to the defaults whatever is passed. For example,
        // applyFilter(null, "title", ASC) stores and loads defaultSortField and defaultSortDir.
        currentSortField = if (filter == null) defaultSortField else sortField
        currentSortDir = if (filter == null) defaultSortDir else sortDir
        paginator.reset()
        loadItems(filter, if (filter == null) defaultSortField else sortField, if (filter == null) defaultSortDir else sortDir)
    }

    private fun showItems(items: List<Any>?, themes: List<ChannelTheme>?) {
        if (items == null) {
            // Loaded pages stay visible after a failure; the list is cleared only if nothing was
            // loaded yet.
            if (!paginator.hasItems()) {
                viewState.clearItems()
            }
            // Clearing the loading flag lets the paginator ask for the page again.
            paginator.loading = false
            viewState.showMessage(
                resourceResolver.getStringById(R.string.problem_to_load_data)
            )
        } else {
            val itemList = items.map {
                when (it) {
                    is MediaItem -> MediaItemItem.create(it, resourceResolver)
                    is Channel -> {
                        // Only these four usage models get a label; any other model leaves the
                        // channel without one.
                        val extrasLabel = when (it.usageModel) {
                            UsageModel.EST -> ExtrasLabel(resourceResolver.getStringById(R.string.purchased), R.drawable.media_item_purchased_icon)
                            UsageModel.TVOD -> ExtrasLabel(resourceResolver.getStringById(R.string.rented), R.drawable.media_item_rented_icon)
                            UsageModel.SERVICE -> ExtrasLabel(resourceResolver.getStringById(R.string.available_by_subscription), R.drawable.media_item_purchased_icon)
                            UsageModel.FREE -> ExtrasLabel(resourceResolver.getStringById(R.string.free), R.drawable.media_item_purchased_icon)
                            else -> null
                        }
                        // The display theme is the name of what getFirstTheme returns for the
                        // loaded themes, or null.
                        ChannelItem(it, Extras(extrasLabel, displayTheme = it.getFirstTheme(themes)?.name))
                    }
                    is Epg -> EpgItem(it)
                    else -> {
                        // Unknown types are logged and dropped by the filter below, so itemList
                        // can be shorter than items.
                        Timber.e("Unknown type for ${it.javaClass.simpleName}")
                        null
                    }
                }
            }.filter {
                it != null
            }.map { it!! }
            viewState.hideProgress()
            // Decides between replacing the list on the first page and appending to it on later
            // pages.
            if (!paginator.hasItems()) {
                viewState.setItems(itemList)
            } else {
                viewState.addItems(itemList)
            }
            // The paginator receives the raw items, so its count includes entries dropped as
            // unknown types.
            paginator.addItems(items)
        }
    }

    // Sorting is only sent when a dictionary type is set
    private fun getMyCollectionItems(
        offset: Int,
        queryClause: String?,
        sortField: String?,
        sortDir: SortDir?
    ) = interactor.getMyCollection(
            dictionaryType,
            uiCalculator.rowLayout.loadLimit,
            offset,
            queryClause,
            if (dictionaryType.isEmpty()) null else sortField,
            if (dictionaryType.isEmpty()) null else sortDir
        )
        .doOnSuccess { paginator.itemLimit = it.totalItems }
        .map(MyCollectionInteractor.MyCollectionResult::items)
        .zipWith(tvInteractor.getChannelThemes(), { items, themes ->
            (items to themes).toOptional()
        })
        .ioToMain(rxSchedulersAbs)
        .doOnSubscribe { viewState.showProgress() }
        .onErrorResumeNext { Single.just(None) }
}
