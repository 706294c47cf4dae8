/*
 * Drives a media-item screen: loadMediaItemData runs one Rx chain that gets an item's full info,
 * checks its age level, resolves seasons and episodes, fetches the media view and offline assets,
 * then stores the results in the presenter's fields and starts the player through the view.
 * mediaItemId, seriesId, seasonsWithEpisodes and isAgeLimitVerified are shared state that each
 * load reads and rewrites, so selectEpisode sets the ids before it reloads. onFirstViewAttach does
 * the first load and subscribes to billing, position, offline-asset and network streams, which
 * trigger reloads or button updates. A failed load is recorded in errorType, so onRetryClicked and
 * a reconnect know what to redo.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.quadenex.viewrightplayer2.offline.CorruptOfflineFilesException
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.MultipleClickLocker
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.utils.OfflineAssetConverter
import com.tordaria.zabava.utils.applyPurchaseOption
import com.tordaria.zabava.utils.applyPurchaseOptionToEpisodes
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.vod.view.IMediaItemView

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlin.Pair

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.database.download.entity.bestQualityOrNull
import ru.rt.video.app.database.download.entity.loaded
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.AgeLevel
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.findNextEpisode
import ru.rt.video.app.networkdata.data.findPrevEpisode
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.toOptional
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

import timber.log.Timber

/**
 * aspectRatioMode is read from corePreferences while the presenter is being built, so the
 * preference store must be usable at construction time.
 */
class MediaItemPresenter(
    val snapshotInteractor: SystemSnapshotInteractor,
    val resourceResolver: IResourceResolver,
    val mediaItemInteractor: IMediaItemInteractor,
    private val favoritesInteractor: IFavoritesInteractor,
    private val billingEventsManager: IBillingEventsManager,
    private val mediaPositionInteractor: IMediaPositionInteractor,
    private val offlineInteractor: IOfflineInteractor,
    val rxSchedulersAbs: RxSchedulersAbs,
    val errorMessageResolver: ErrorMessageResolver,
    val router: IRouter,
    val corePreferences: CorePreferences,
    val contentAvailabilityInteractor: IContentAvailabilityInteractor,
    val pinCodeHelper: IPinCodeHelper,
    private val profileInteractor: IProfileInteractor,
    private val ageLimitsInteractor: IAgeLimitsInteractor,
    val downloadControlHelper: DownloadControlHelper,
    private val networkStatusListener: NetworkStatusListener,
    val configProvider: IConfigProvider
) : BaseMvpPresenter<IMediaItemView>() {

    ///////////////////////////////////////
    // PROPERTIES
    ///////////////////////////////////////

    val clickLocker = MultipleClickLocker()
    /**
     * Reset to false whenever a newly loaded item's id differs from the current one, so the age
     * check runs again for each new item but not when the same item is reloaded.
     */
    private var isAgeLimitVerified: Boolean = false

    /**
     * When set before the view first attaches, it is passed to loadMediaItemData as the item to
     * show, so the full-info fetch is skipped.
     */
    var preloadedMediaItemFullInfo: MediaItemFullInfo? = null
    var mediaItemData: MediaItemData? = null
    /**
     * Replaced as a whole on each load and on asset updates for the current id; getOfflineTarget
     * picks the best loaded quality from it.
     */
    var offlineAssets: MutableList<OfflineAsset> = ArrayList()
    /**
     * -1 means unset; loadMediaItemData fetches by this id unless an item is passed in, and
     * afterwards overwrites it with the loaded item's id.
     */
    var mediaItemId: Int = -1
    /**
     * Stays -1 until an episode with known parents is loaded or selected; while it is -1, SERIES
     * items fetch their seasons by mediaItemId.
     */
    var seriesId: Int = -1
    /**
     * Passed to startPlayer; selectEpisode sets it and nothing in this class resets it.
     */
    var isEpisodeSelected: Boolean = false
    /**
     * Chooses which season's episodes receive an updated purchase option and is sent to
     * showMediaItemData; this class never changes it from 0.
     */
    var selectedSeasonId: Int = 0
    var errorType: ErrorType? = null
    var orderNumber: Int = 0
    /**
     * Works as a cache: loadEpisodes reuses a non-empty list instead of refetching, and the same
     * list drives the prev/next buttons.
     */
    var seasonsWithEpisodes: List<SeasonWithEpisodes> = emptyList()

    /**
     * ASPECT_RATIO_16_9 is the default passed to getEnum for the stored preference.
     */
    var aspectRatioMode: AspectRatioMode =
        corePreferences.vodPlayerAspectRatio.getEnum(AspectRatioMode::class.java, AspectRatioMode.ASPECT_RATIO_16_9)

    ///////////////////////////////////////
    // API
    ///////////////////////////////////////

    fun onRetryClicked() {
        // Content views are shown before branching, so every path swaps the error for content.
        viewState.showContentViews()
        // Player-level errors only reset the player and keep the loaded data; any other error type
        // hides the error and reloads with default arguments.
        errorType?.run {
            when (this) {
                ErrorType.PLAYER_ERROR -> {
                    viewState.hidePlayerError()
                    viewState.resetPlayerAfterException()
                }
                ErrorType.PLAYBACK_CONNECTION_ERROR -> {
                    viewState.resetPlayerAfterException()
                    viewState.hideError()
                }
                else -> {
                    viewState.hideError()
                    loadMediaItemData()
                }
            }
        } ?: run {
            // With no recorded error, the retry behaves like a data error and reloads.
            viewState.hideError()
            loadMediaItemData()
        }

        // The reload is asynchronous, so if it fails its error callback sets DEFAULT again after
        // this reset runs.
        errorType = null
    }

    fun onPlaybackStopped() {
        viewState.clearCurrentProgress()
        viewState.hidePlayerProgress()
        viewState.showVideoPlaceholder()
    }

    fun onSaleScreenClosed() {
        viewState.hideSaleScreen()
    }

    fun onSettingsClosed() {
        viewState.hideQualitySelector()
        viewState.hideSettings()
    }

    /**
     * Null until the first load succeeds.
     */
    fun getMediaItemFullInfo(): MediaItemFullInfo? = mediaItemData?.mediaItemFullInfo

    fun pausePlayback() {
        viewState.pausePlayback(true)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The first load uses the preloaded info if there is one, with letLoadFirst false.
        loadMediaItemData(false, preloadedMediaItemFullInfo)
        billingEventsManager.observePurchaseOptions()
            .subscribe(ContentPurchasedConsumer(this))
            .unsubscribeOnDestroy()

        // Any purchase status event reloads the whole item with default arguments.
        billingEventsManager.observePurchaseStatus()
            .subscribe { loadMediaItemData() }
            .unsubscribeOnDestroy()

        // Each position change recomputes the skip buttons for the current mediaItemId on the main
        // thread.
        mediaPositionInteractor.observePositionChanges()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe({ updateEpisodeNavigationButtons(mediaItemId) }, { Timber.e(it) })
            .unsubscribeOnDestroy()

        mediaPositionInteractor.observeUpdates()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe(MediaPositionChangedConsumer(this), MediaPositionErrorLogger.instance)
            .unsubscribeOnDestroy()

        offlineInteractor.observeAssetUpdates()
            .ioToMain(rxSchedulersAbs)
            .subscribe { offlineAsset ->
                if (offlineAsset.mediaItemId == mediaItemId) {
                    // Only updates for the current item are kept, and they replace the list with
                    // that single asset.
                    offlineAssets = mutableListOf(offlineAsset)
                }
            }
            .unsubscribeOnDestroy()

        networkStatusListener.getObservable()
            .ioToMain(rxSchedulersAbs)
            .subscribe { isConnected ->
                if (isConnected && errorType != null) {
                    // A reconnect retries only when an error is pending; connectivity changes on a
                    // working screen do nothing.
                    onRetryClicked()
                }
            }
            .unsubscribeOnDestroy()

        viewState.setPlayerAspectRatio(aspectRatioMode)
    }

    /**
     * An empty list, or one with no loaded asset, gives null; a CorruptOfflineFilesException is
     * logged and also gives null, so playback starts without an offline target.
     */
    private fun getOfflineTarget(): OfflineTarget? {
        return try {
            val offlineAsset = offlineAssets.loaded.bestQualityOrNull
            offlineAsset?.let(OfflineAssetConverter::toOfflineTarget)
        } catch (exception: CorruptOfflineFilesException) {
            Timber.e(exception)
            null
        }
    }

    // Returns true at once when the age limit was already confirmed for the current item
    private fun getCheckAgeLimitSingle(ageLevel: AgeLevel): Single<Boolean> {
        if (isAgeLimitVerified) {
            return Single.just(true)
        }
        // Otherwise the current profile and the age limits are zipped, and the result is passed
        // through MediaItemPresenterGetCheckAgeLimitSingle2 and then
        // MediaItemPresenterGetCheckAgeLimitSingle3, which receives this presenter and the item's
        // age level.
        return Single.zip(
            profileInteractor.getCurrentProfile(),
            ageLimitsInteractor.loadAgeLimits(),
            MediaItemPresenterGetCheckAgeLimitSingle1)
            .flatMap(MediaItemPresenterGetCheckAgeLimitSingle2)
            .flatMap(MediaItemPresenterGetCheckAgeLimitSingle3(this, ageLevel))
    }

    /**
     * Applies the option to the list and the item data, then only to the episodes of the season
     * matching selectedSeasonId; if no season matches, episodes are left unchanged.
     */
    fun onPurchaseOptionUpdated(
        purchaseOptions: ArrayList<PurchaseOption>,
        purchaseOption: PurchaseOption,
        mediaItemData: MediaItemData
    ) {
        applyPurchaseOption(purchaseOptions, purchaseOption, mediaItemData)
        seasonsWithEpisodes.firstOrNull { it.season.id == selectedSeasonId }?.let {
            applyPurchaseOptionToEpisodes(purchaseOption, it)
        }
        updatePurchaseOptions(purchaseOptions)
        viewState.setSecondaryOption(purchaseOption)
    }

    /**
     * Optimistic: the flag is cleared as soon as the request is subscribed and restored if it
     * fails; the locker is released in doFinally on success, error or disposal.
     */
    fun removeFromFavorites(mediaItemFullInfo: MediaItemFullInfo) {
        clickLocker.tryLock {
            favoritesInteractor.removeFromFavorites(ContentType.MEDIA_ITEM, mediaItemFullInfo.id)
                .ioToMain(rxSchedulersAbs)
                .doOnSubscribe { onRemovedFromFavorites() }
                .doFinally { clickLocker.unlock() }
                .subscribe({}, { onAddedToFavorites() })
                .unsubscribeOnDestroy()
        }
    }

    /**
     * Mirror of removeFromFavorites: the flag is set on subscribe and cleared again on error.
     */
    fun addToFavorites(mediaItemFullInfo: MediaItemFullInfo) {
        clickLocker.tryLock {
            favoritesInteractor.addToFavorites(ContentType.MEDIA_ITEM, mediaItemFullInfo.id)
                .ioToMain(rxSchedulersAbs)
                .doOnSubscribe { onAddedToFavorites() }
                .doFinally { clickLocker.unlock() }
                .subscribe({}, { onRemovedFromFavorites() })
                .unsubscribeOnDestroy()
        }
    }

    /**
     * With no loaded data it only logs, and the view is not notified.
     */
    fun onAddedToFavorites() {
        mediaItemData?.let {
            it.mediaItemFullInfo.isFavorite = true
            viewState.notifyFavoritesChanged(true)
        }
        if (mediaItemData == null) {
            Timber.e("Call to mediaItemData when it's null")
        }
    }

    fun onRemovedFromFavorites() {
        mediaItemData?.let {
            it.mediaItemFullInfo.isFavorite = false
            viewState.notifyFavoritesChanged(false)
        }
        if (mediaItemData == null) {
            Timber.e("Call to mediaItemData when it's null")
        }
    }

    fun loadMediaItemData(letLoadFirst: Boolean = false, adjacentEpisode: MediaItemFullInfo? = null) {

        // An adjacent episode passed in is used as is; otherwise full info is fetched for
        // mediaItemId.
        val mediaItemFullInfoSingle = adjacentEpisode?.let { Single.just(it) }
            ?: mediaItemInteractor.getMediaItemFullInfo(mediaItemId)

        mediaItemFullInfoSingle
            .flatMap {
                val newlyLoadedMediaItemId = it.id
                if (newlyLoadedMediaItemId != getMediaItemFullInfo()?.id) {
                    isAgeLimitVerified = false
                }
                Single.zip(
                    Single.just(it),
                    getCheckAgeLimitSingle(it.ageLevel),
                    BiFunction { mediaItem: MediaItemFullInfo, isVerified: Boolean ->
                        mediaItem to isVerified
                    })
            }
            .flatMap { (mediaItem, isVerified) ->
                isAgeLimitVerified = isVerified

                if (!isVerified) {
                    // Throwing inside flatMap ends the chain in the error callback, where this
                    // type closes the screen instead of showing an error.
                    throw PinCodeVerificationFailedException()
                }

                // Only the first parent and grandparent ids count; a null or empty list gives 0.
                // Example: an EPISODE with parentIds [12] and grandParentIds [5] sets seriesId to
                // 5 and loads item 5's seasons, but with grandParentIds null it falls to the else
                // branch with no seasons.
                val parentId = mediaItem.parentIds?.getOrNull(0) ?: 0
                val grandParentId = mediaItem.grandParentIds?.getOrNull(0) ?: 0

                val isEpisode = mediaItem.type == MediaItemType.EPISODE
                val canGetFullInfo = parentId > 0 && grandParentId > 0

                if (isEpisode && canGetFullInfo) {
                    seriesId = grandParentId
                    mediaItemInteractor.getMediaItemData(grandParentId, true)
                        .map { Pair(mediaItem, it.seasons.toOptional()) }
                } else when (mediaItem.type) {
                    MediaItemType.SERIES -> {
                        // Example: seriesId -1 and mediaItemId 40 fetches the seasons of 40.
                        mediaItemInteractor.getSeasons(if (seriesId == -1) mediaItemId else seriesId).map {
                            Pair(mediaItem, it.toOptional())
                        }
                    }
                    else -> Single.just(Pair(mediaItem, None))
                }
            }.flatMap { pair ->
                val mediaItem = pair.first
                val optionalSeasons = pair.second

                // The media view is fetched by the mediaItemId field as it stands before this load
                // updates it.
                mediaItemInteractor.getMediaView(mediaItemId)
                    .map { MediaItemData(mediaItem, it, optionalSeasons.valueOrNull()) to optionalSeasons }
            }.flatMap { pair ->
                val mediaItemData = pair.first
                val optionalSeasons = pair.second

                val seasons = optionalSeasons.valueOrNull()?.items

                // No seasons means an empty episode list and no episode request.
                if (seasons.isNullOrEmpty()) {
                    Single.just(mediaItemData to listOf<SeasonWithEpisodes>())
                } else {
                    loadEpisodes(seasons)
                }
            }.flatMap { mediaItemDataWithSeasonNumber ->
                val mediaItemData = mediaItemDataWithSeasonNumber.first
                // Offline assets are requested by the loaded item's own id, not by the field.
                Single.zip(
                    Single.just(mediaItemDataWithSeasonNumber),
                    offlineInteractor.getAssetsForType(mediaItemData.mediaItemFullInfo.id),
                    BiFunction { mediaItemInfo: Pair<MediaItemData, List<SeasonWithEpisodes>>,
                                 assets: List<OfflineAsset> -> mediaItemInfo to assets })
            }
            .ioToMain(rxSchedulersAbs)
            .withProgress()
            .subscribe({ (itemInfo, assets) ->

                val (mediaItemData, seasonWithEpisodes) = itemInfo
                val orderNumber = mediaItemData.mediaItemFullInfo.orderNumber

                // State is written on the main thread only after every step succeeds, so a failed
                // load leaves the previous item's fields in place.
                this.mediaItemData = mediaItemData
                offlineAssets = assets.toMutableList()
                mediaItemId = mediaItemData.mediaItemFullInfo.id

                this.orderNumber = orderNumber
                // Runs after loadEpisodes has filled seasonsWithEpisodes, so the buttons reflect
                // the fresh episode list.
                updateEpisodeNavigationButtons(mediaItemId)
                preparePlayback(mediaItemData.mediaItemFullInfo, orderNumber, letLoadFirst)

                viewState.showMediaItemData(mediaItemData, seasonWithEpisodes, assets, selectedSeasonId)
            }, {
                Timber.e(it)
                // Verification failure closes the screen; every other failure records DEFAULT for
                // the retry path.
                if (it is PinCodeVerificationFailedException) {
                    viewState.finish()
                } else {
                    errorType = ErrorType.DEFAULT
                    viewState.showError()
                }
            })
            .unsubscribeOnDestroy()
    }

    /**
     * With letLoadFirst, the player gets a copy with no content assets and no saved position; the
     * item kept in mediaItemData keeps both.
     */
    private fun preparePlayback(mediaItemFullInfo: MediaItemFullInfo, orderNumber: Int, letLoadFirst: Boolean) {
        startPlayback(
            if (letLoadFirst) {
                mediaItemFullInfo.copy(
                    assets = mediaItemFullInfo.assets.copy(contentAssets = null),
                    mediaPosition = null
                )
            } else {
                mediaItemFullInfo
            },
            orderNumber
        )
    }

    /**
     * The offline target is computed again at each start from the current offlineAssets.
     */
    fun startPlayback(mediaItemFullInfo: MediaItemFullInfo, orderNumber: Int) {
        viewState.hidePlayerError()
        viewState.setPlayerAnalytic(mediaItemFullInfo, orderNumber)
        viewState.startPlayer(mediaItemFullInfo, getOfflineTarget(), orderNumber, isEpisodeSelected)
    }

    /**
     * When the cache is non-empty, seasonList is ignored; a fresh result is stored in doOnSuccess
     * before being passed to MediaItemPresenterLoadEpisodes with this presenter.
     */
    private fun loadEpisodes(seasonList: List<Season>): Single<Pair<MediaItemData, List<SeasonWithEpisodes>>> {
        val seasonsWithEpisodeSingle = if (seasonsWithEpisodes.isNotEmpty()) {
            Single.just(seasonsWithEpisodes)
        } else {
            mediaItemInteractor.getSeasonsWithEpisodes(seasonList).doOnSuccess {
                seasonsWithEpisodes = it
            }
        }
        return seasonsWithEpisodeSingle.flatMap(MediaItemPresenterLoadEpisodes(this))
    }

    fun updateEpisodeNavigationButtons(episodeId: Int) {
        // A button is shown only when a neighbour exists and isAvailableToWatch returns true; a
        // missing neighbour hides it.
        val prevEpisode = seasonsWithEpisodes.findPrevEpisode(episodeId)
        if (prevEpisode?.isAvailableToWatch() == true) {
            viewState.showSkipPrevButton()
        } else {
            viewState.hideSkipPrevButton()
        }

        // Only the first component of findNextEpisode's result is used.
        val (nextEpisode) = seasonsWithEpisodes.findNextEpisode(episodeId)
        if (nextEpisode?.isAvailableToWatch() == true) {
            viewState.showSkipNextButton()
        } else {
            viewState.hideSkipNextButton()
        }
    }

    fun updatePurchaseOptions(rawOptions: ArrayList<PurchaseOption>) {
        viewState.updatePurchaseButton(rawOptions)
    }

    fun selectEpisode(episode: Episode) {
        mediaItemId = episode.id
        // A null seriesId becomes -1, so a later SERIES load falls back to mediaItemId.
        seriesId = episode.seriesId?.toInt() ?: -1
        isEpisodeSelected = true

        // The view is told to play the episode before its data is reloaded.
        viewState.playNextEpisode(episode)
        loadMediaItemData()
    }

    /**
     * Marks the age-check failure so the load's error callback can tell it apart from other
     * errors.
     */
    private class PinCodeVerificationFailedException : Exception()

    companion object {
        @JvmField
        val ASPECT_RATIO_MODES: List<AspectRatioMode> = listOf(
            AspectRatioMode.ASPECT_RATIO_AUTO,
            AspectRatioMode.ASPECT_RATIO_16_9,
            AspectRatioMode.ASPECT_RATIO_4_3
        )
    }
}
