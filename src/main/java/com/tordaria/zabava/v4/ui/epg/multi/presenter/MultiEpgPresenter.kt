/*
 * Presents a multi-channel TV program grid over six day tabs, loading channels, filters and
 * per-day EPG data and pushing the results to an IMultiEpgView. The first view attach loads
 * channels with favorites first together with the TV dictionary, seeds MultiEpgItemsCache with
 * every tab date, then fetches EPG for the first channels on the current date. Later,
 * loadEpgIfNeeded and showChannels fetch only what the view requests. Each EPG response is written
 * into the shared cache, and the returned channels are read back from that cache. Purchase events
 * reload the channel list, and favorite toggles change Channel objects in place, serialized by one
 * click locker.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import com.tordaria.zabava.common.filter.ChannelThemeFilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.common.filter.MultiEpgMediaFilter
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.getFilterList
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.MultipleClickLocker
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.multi.view.IMultiEpgView
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.domain.interactors.tv.TvInteractor
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.ext.util.addDays
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.timesync.SyncedTime
import ru.rt.video.app.utils.timesync.getEndOfDay
import ru.rt.video.app.utils.timesync.getStartOfDay
import timber.log.Timber
import java.util.Date

class MultiEpgPresenter(
    private val tvInteractor: ITvInteractor,
    private val favoritesInteractor: IFavoritesInteractor,
    private val billingEventsManager: IBillingEventsManager,
    private val itemsCache: MultiEpgItemsCache,
    val router: IRouter,
    private val resourceResolver: IResourceResolver,
    private val errorMessageResolver: ErrorMessageResolver,
    val filtersProvider: MediaFiltersProvider,
    private val schedulers: RxSchedulersAbs
) : BaseMvpPresenter<IMultiEpgView>() {

    companion object {
        /**
         * Used as a slice bound with an exclusive end, so at most ten channels (indices 0 to 9)
         * get their EPG loaded up front.
         */
        private val visibleChannelRange = IntRange(0, 10)

        /**
         * True when the date's epoch millis fall below the TvInteractor archive threshold.
         */
        fun isDateBeforeLimit(date: Date): Boolean {
            return date.time < TvInteractor.archiveThreshold
        }

        /**
         * Both bounds are clamped to the list size, so short lists never throw: with 25 channels
         * and 0..10 this yields subList(0, 10), and with 4 channels it yields all four.
         */
        private fun sliceChannels(list: List<Channel>, range: IntRange): List<Channel> =
            list.subList(minOf(range.first, list.size), minOf(range.last, list.size))
    }

    /**
     * Read by selectThemeFilter to preselect a channel theme, so it must be set before the first
     * load finishes.
     */
    var targetLink: TargetLink? = null
    var channelsAndThemes: ChannelsAndThemes? = null
    /**
     * Starts at the synced current time; loads read whatever value it holds when they run.
     */
    var currentDate = Date(SyncedTime.syncedTimeMillis)
    /**
     * Fixed at construction to the start of the day three days back, matching the first tab;
     * createTabs recomputes its dates on every call, but this value stays fixed.
     */
    private val minDate = currentDate.addDays(-3).getStartOfDay()
    private val clickLocker = MultipleClickLocker()

    data class ChannelsAndThemes(val channels: List<Channel>, val themes: List<ChannelTheme>)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTabs(createTabs())
        // Copied before the chain runs, so the initial EPG request uses the date current at attach
        // even if currentDate is reassigned before the flatMap executes.
        val currentDateForLoading = currentDate
        val visibleChannelsForLoading = visibleChannelRange

        val disposable = Single.zip(
            loadFavoriteChannels(),
            tvInteractor.getTvDictionary(),
            BiFunction<List<Channel>, TvDictionary, ChannelsAndThemes> { channels, tvDictionary ->
                filtersProvider.addFilters(tvDictionary)
                ChannelsAndThemes(channels, tvDictionary.channelsThemes)
            }
        )
            .doOnSuccess { channels ->
                channelsAndThemes = channels
                val dates = createTabs().map { it.date }
                // Seeds the cache with every tab date before any EPG is fetched, because loadEpg
                // reads the channel list back from the cache.
                itemsCache.setChannels(channels.channels, dates)
            }
            .flatMap { channels ->
                val channelsForLoading = sliceChannels(channels.channels, visibleChannelsForLoading)
                // Only the visible slice gets EPG here, but the full channel list is passed
                // downstream so the view receives all channels.
                loadEpg(channelsForLoading, currentDateForLoading).map { channels }
            }
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({ channels ->
                viewState.onChannelsLoaded(channels.channels, minDate)
                // Only the first MultiEpgMediaFilter is used; if none exists, no filters are shown
                // and no theme is preselected.
                val filter = filtersProvider.filters.firstOrNull { it is MultiEpgMediaFilter }
                if (filter is MultiEpgMediaFilter) {
                    viewState.onFiltersLoaded(filter)
                    selectThemeFilter(filter)
                }
            }, { error ->
                viewState.showLoadError()
                Timber.e(error)
            })
        disposable.unsubscribeOnDestroy()

        billingEventsManager.observePurchaseOptions()
            .subscribe { purchaseOptionEvent ->
                if (purchaseOptionEvent.contentType != ContentType.MEDIA_ITEM) {
                    reloadChannelsAfterPurchase()
                }
            }
            .unsubscribeOnDestroy()

        favoritesInteractor.observeFavorites()
            .observeOn(schedulers.mainScheduler())
            .subscribe { state ->
                if (state.contentType == ContentType.CHANNEL) {
                    viewState.onChannelFavoriteStatusChanged(state.contentId, state.isFavorite)
                }
            }
            .unsubscribeOnDestroy()
    }

    override fun attachView(view: IMultiEpgView) {
        super.attachView(view)
        // Runs on every attach, not only the first, so a reattached view highlights the current
        // date again.
        viewState.highlightDate(currentDate)
    }

    fun loadEpgIfNeeded(channels: List<Channel>, date: Date) {
        // Skips channels whose (date, channel) key is already cached, so each channel's EPG for a
        // given day is requested once; if every channel is cached, no request is made.
        val channelsToLoad = channels.filterNot { channel ->
            itemsCache.epgsByKey.containsKey(MultiEpgItemsCache.Key(date, channel))
        }
        if (channelsToLoad.isNotEmpty()) {
            loadEpg(channelsToLoad, date).subscribe({ viewState.onChannelsUpdated(it, date) }, Timber::e)
                .unsubscribeOnDestroy()
        }
    }

    private fun loadEpg(channels: List<Channel>, date: Date): Single<List<Channel>> {
        val idList = channels.map { it.id }
        val dateFrom = date.getStartOfDay()
        val dateTo = date.getEndOfDay()
        return tvInteractor.getEpgForPeriod(
            idList,
            dateFrom,
            dateTo
        )
            .ioToMainSingle(schedulers)
            .map { response ->
                itemsCache.setEpg(date, response)
                // Channels are taken from the cache, not from the input list, so the result
                // follows cache order and leaves out any requested channel the cache does not
                // hold.
                itemsCache.channels.filter { idList.contains(it.id) }
            }
    }

    private fun loadFavoriteChannels(): Single<List<Channel>> = tvInteractor.loadChannels()
        .map { channels -> channels.sortedByDescending { channel -> channel.isFavorite } }

    private fun createTabs(): List<TabData> {
        // Today is taken from synced time on each call, giving tabs from three days back to two
        // days ahead; only yesterday, today and tomorrow get text labels.
        val today = Date(SyncedTime.syncedTimeMillis).getStartOfDay()
        return listOf(
            TabData(today.addDays(-3)),
            TabData(today.addDays(-2)),
            TabData(today.addDays(-1), resourceResolver.getStringById(R.string.multi_epg_yesterday)),
            TabData(today, resourceResolver.getStringById(R.string.multi_epg_today)),
            TabData(today.addDays(1), resourceResolver.getStringById(R.string.multi_epg_tomorrow)),
            TabData(today.addDays(2))
        )
    }

    fun showChannels(filteredChannels: List<Channel>) {
        val visibleChannelsForLoading = visibleChannelRange
        when {
            // An empty filter result shows the empty state and makes no network request.
            filteredChannels.isEmpty() -> viewState.showNoFilteredChannels()

            else -> {
                // currentDate is read when the flatMap runs, and on success the view gets the full
                // filtered list even though EPG was loaded only for the first ten channels.
                Single.fromCallable { sliceChannels(filteredChannels, visibleChannelsForLoading) }
                    .flatMap { loadEpg(it, currentDate).map { currentDate } }
                    .ioToMainSingle(schedulers)
                    .withProgress()
                    .subscribe({ viewState.onChannelsLoaded(filteredChannels, minDate) }, { error ->
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                        Timber.e(error)
                    })
                    .unsubscribeOnDestroy()
            }
        }
    }

    private fun selectThemeFilter(selectedThemeFilter: MediaFilter) {
        // Copied to a local val so the smart cast to TargetLink.TvChannelTheme works, which a
        // mutable property does not allow.
        val targetLink = targetLink
        val filterOptions = selectedThemeFilter.filterOptions
        val filterType = selectedThemeFilter.type

        if (targetLink is TargetLink.TvChannelTheme
            && filterOptions is FilterOptions.OptionsList
            && filterType == FilterType.CHANNEL_THEMES
        ) {
            val selectedTheme = filterOptions.options.filterIsInstance<ChannelThemeFilterOption>()
                .firstOrNull { option -> option.channelTheme.id == targetLink.themeId }

            // If no option matches the target theme id, the filter is left unchanged and nothing
            // is applied.
            if (selectedTheme != null) {
                val filterList = filterOptions.getFilterList(null)
                // Clears the currently selected item first so only the target theme stays
                // selected.
                filterList.findSelectedItem()?.isSelected = false
                selectedTheme.isSelected = true
                viewState.applyFilter(listOf(selectedThemeFilter))
            }
        }
    }

    private fun reloadChannelsAfterPurchase() {
        // Unlike the first load, this uses getChannelThemes, does not add filters and loads no
        // EPG; it only refreshes the channel list and cache.
        Single.zip(
            loadFavoriteChannels(),
            tvInteractor.getChannelThemes(),
            BiFunction<List<Channel>, List<ChannelTheme>, ChannelsAndThemes> { channels, channelThemes ->
                ChannelsAndThemes(channels, channelThemes)
            }
        )
            .doOnSuccess { channels ->
                channelsAndThemes = channels
                val dates = createTabs().map { it.date }
                itemsCache.setChannels(channels.channels, dates)
            }
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({ channels ->
                viewState.onChannelsUpdated(channels.channels, currentDate)
            }, { error ->
                viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                Timber.e(error)
            }).unsubscribeOnDestroy()
    }

    fun favoriteActionClicked(channel: Channel) {
        if (channel.isFavorite) removeFromFavorites(channel) else addToFavorites(channel)
    }

    fun addToFavorites(channel: Channel) {
        // One locker covers both add and remove, so while either request is running, further
        // favorite clicks on any channel are ignored.
        if (!clickLocker.isLocked) {
            clickLocker.isLocked = true
            favoritesInteractor.addToFavorites(ContentType.CHANNEL, channel.id)
                .ioToMainSingle(schedulers)
                .doOnSuccess {
                    markFavorite(channel)
                }
                .doAfterTerminate {
                    // Runs after both success and error, so the lock is released either way.
                    clickLocker.isLocked = false
                }
                .subscribe({}, {
                    // Errors of type ApiException with error code 3 are ignored with no toast and
                    // no state change; every other error shows a message and resets the channel to
                    // non-favorite.
                    if (!(it is ApiException && it.errorResponse.errorCode == 3)) {
                        val errorMessage = errorMessageResolver.resolveErrorMessage(it, R.string.problem_to_add_to_favorites)
                        viewState.showErrorToast(errorMessage)
                        unmarkFavorite(channel)
                    }
                })
                .unsubscribeOnDestroy()
        }
    }

    fun removeFromFavorites(channel: Channel) {
        if (!clickLocker.isLocked) {
            clickLocker.isLocked = true
            favoritesInteractor.removeFromFavorites(ContentType.CHANNEL, channel.id)
                .ioToMainSingle(schedulers)
                .doOnSuccess {
                    unmarkFavorite(channel)
                }
                .doAfterTerminate {
                    clickLocker.isLocked = false
                }
                .subscribe({}, {
                    // Same error rule as adding: code 3 is ignored; any other error shows a
                    // message and marks the channel as favorite again.
                    if (!(it is ApiException && it.errorResponse.errorCode == 3)) {
                        val errorMessage =
                            errorMessageResolver.resolveErrorMessage(it, R.string.problem_to_remove_from_favorites)
                        viewState.showErrorToast(errorMessage)
                        markFavorite(channel)
                    }
                })
                .unsubscribeOnDestroy()
        }
    }

    private fun markFavorite(channel: Channel) {
        // Mutates the Channel in place, so every list holding this instance sees the new flag
        // before the view is notified.
        channel.isFavorite = true
        viewState.onChannelStateChanged(channel)
    }

    private fun unmarkFavorite(channel: Channel) {
        channel.isFavorite = false
        viewState.onChannelStateChanged(channel)
    }
}
