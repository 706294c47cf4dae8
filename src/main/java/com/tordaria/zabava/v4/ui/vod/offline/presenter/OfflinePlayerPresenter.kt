/*
 * Drives playback of a downloaded video and keeps its watch position in step with the server. When
 * the view first attaches, the presenter loads the stored asset, checks whether it is still
 * available and fetches the server's saved position, then starts playback from the best known
 * point. User actions and player callbacks come back here to change the aspect ratio, toggle
 * progress and error views, retry or remove the download. Pausing saves the position locally and
 * queues it for a later server sync. Methods that touch the loaded asset need the initial load to
 * have finished first.
 */
package com.tordaria.zabava.v4.ui.vod.offline.presenter

import com.arellomobile.mvp.InjectViewState
import com.google.android.exoplayer2.Player
import com.quadenex.viewrightplayer2.offline.CorruptOfflineFilesException
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.PlayerException
import com.tordaria.zabava.interactors.content.AvailabilityInfo
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import com.tordaria.zabava.v4.ui.vod.offline.view.IOfflinePlayerView
import dagger.Lazy
import io.reactivex.Single
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

@InjectViewState
class OfflinePlayerPresenter(
    private val snapshotInteractor: SystemSnapshotInteractor,
    val offlineInteractor: IOfflineInteractor,
    private val checkContentAvailabilityInteractor: ContentAvailabilityInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    val corePreferences: CorePreferences,
    val resourceResolver: IResourceResolver,
    private val mediaPositionInteractor: Lazy<IMediaPositionInteractor>,
    private val connectionUtils: ConnectionUtils,
    private val offlinePositionSyncServiceDispatcher: OfflinePositionSyncServiceDispatcher
) : BaseMvpPresenter<IOfflinePlayerView>() {

    /**
     * Set before the view attaches; if it is still null, nothing is loaded or played and only the
     * title and aspect ratio reach the view.
     */
    var offlineAssetId: Long? = null

    /**
     * Assigned only in the load's success callback, so retrying, expiring or saving a position
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var offlineAsset: OfflineAsset

    var title: String = ""
    /**
     * Restored from preferences with 16:9 as the fallback, so the last choice outlives the screen.
     */
    var aspectRatioMode = corePreferences.vodPlayerAspectRatio
        .getEnum(AspectRatioMode::class.java, AspectRatioMode.ASPECT_RATIO_16_9)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(title)
        offlineAssetId?.let {
            // The asset, its availability and the server position are fetched one after another on
            // the io scheduler, and the results arrive together on the main thread.
            offlineInteractor.getAssetById(it)
                .flatMap { offlineAsset ->
                    getAvailability(offlineAsset).map { offlineAsset to it }
                }
                .flatMap { (offlineAsset, contentAvailability) ->
                    getServerMediaPosition(offlineAsset.mediaItemId)
                        .map { Triple(offlineAsset, contentAvailability, it) }
                }
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe({ (offlineAsset, contentAvailability, serverMediaPosition) ->
                    this.offlineAsset = offlineAsset

                    viewState.showMediaItemData(offlineAsset)

                    var mediaPosition = serverMediaPosition
                    // With no server position (-1), the position saved locally at the last pause
                    // is used instead.
                    if (mediaPosition == -1L) {
                        mediaPosition = offlineAsset.lastPausedPosition
                    }
                    // Duration is compared in seconds times 1000, so a resume point in the last 10
                    // seconds restarts: for 3600 s the limit is 3,590,000 ms, and 3,595,000 gives
                    // -1. Int.MAX_VALUE skips this check.
                    if (offlineAsset.duration == Int.MAX_VALUE ||
                        offlineAsset.duration * 1000 - 10000 > mediaPosition
                    ) {
                        viewState.playOffline(offlineAsset, mediaPosition)
                    } else {
                        viewState.playOffline(offlineAsset, -1)
                    }
                    // Playback has already been started, so the dialog appears over the playing
                    // content.
                    if (contentAvailability is AvailabilityInfo.PurchaseError) {
                        viewState.showContentUnavailableDialog()
                    }
                }, { Timber.e(it) })
                .unsubscribeOnDestroy()
        }
        viewState.setPlayerAspectRatio(aspectRatioMode)
    }

    ///////////////////////////////////////////////////////////////////////////
    // User actions
    ///////////////////////////////////////////////////////////////////////////

    fun onPlayerClose() {
        viewState.hideSettings()
    }

    /**
     * Steps to the next aspect ratio of availableAspectRatioModes (after the last one: auto) and
     * stores it.
     */
    fun onAspectRatioClicked() {
        // indexOf plus one walks the list; from 4:3 (index 2) index 3 is out of range and wraps to
        // auto, and a mode not in the list gives index 0, also auto.
        aspectRatioMode = availableAspectRatioModes.getOrElse(availableAspectRatioModes.indexOf(aspectRatioMode) + 1) {
            AspectRatioMode.ASPECT_RATIO_AUTO
        }
        corePreferences.vodPlayerAspectRatio.putEnum(aspectRatioMode)
        viewState.setPlayerAspectRatio(aspectRatioMode)
    }

    fun handlePlaybackState(playbackState: VodPlayerFragment.PlaybackState) {
        if (playbackState.playbackState == Player.STATE_BUFFERING) {
            viewState.showPlayerProgress()
        } else {
            viewState.hidePlayerProgress()
        }
    }

    fun handlePlayerException(exception: PlayerException) {
        Timber.e(exception)
        viewState.hidePlayerProgress()
        viewState.showPlayerError(resourceResolver.getString(R.string.media_item_player_error))
    }

    fun handleRetryClick() {
        viewState.hidePlayerError()
        // Resumes from the local pause position held in this field, which saveWatchPosition does
        // not reassign, not from the server position.
        viewState.playOffline(offlineAsset, offlineAsset.lastPausedPosition)
    }

    fun showCorruptedFilesError(exception: CorruptOfflineFilesException) {
        Timber.e(exception)
        viewState.showCorruptFilesError()
    }

    /**
     * The content is no longer available to this account: the download is removed, as
     * OfflineAssetAvailabilityChecker does.
     */
    fun markAssetAsExpired() {
        offlineInteractor.removeAsset(offlineAsset)
    }

    fun saveWatchPosition(player: Player) {
        var currentPosition = player.currentPosition
        // A zero position, such as a player that never advanced, saves nothing and schedules no
        // sync.
        if (currentPosition == 0L) return

        // a position within the last 10 seconds is saved as 0
        if (currentPosition >= player.duration - 10000) {
            currentPosition = 0L
        }
        Timber.d("Player paused, saving position: $currentPosition")
        offlineInteractor.updateAsset(offlineAsset.copy(lastPausedPosition = currentPosition))

        val mediaPositionRequest = MediaPositionRequest(
            offlineAsset.mediaItemId,
            ContentType.MEDIA_ITEM,
            (currentPosition / 1000).toInt()
        )
        val notSentOfflinePositions = corePreferences.notSentOfflinePositions
            .getOrDefault(arrayListOf())
        // Only the newest unsent position per content id is kept, so repeated pauses never queue
        // duplicates.
        notSentOfflinePositions.removeAll { it.contentId == mediaPositionRequest.contentId }
        notSentOfflinePositions.add(mediaPositionRequest)
        corePreferences.notSentOfflinePositions.setValue(notSentOfflinePositions)
        // Sending is left to the sync dispatcher, so a position saved while offline is still sent
        // later.
        offlinePositionSyncServiceDispatcher.scheduleOfflinePositionSync()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Media position
    ///////////////////////////////////////////////////////////////////////////

    private fun isServerSyncAvailable() = connectionUtils.isConnected && corePreferences.isServicesDiscovered()

    // -1 means that there is no saved server position
    private fun getServerMediaPosition(mediaItemId: Int): Single<Long> =
        if (isServerSyncAvailable()) mediaPositionInteractor.get().getPositionForContent(ContentType.MEDIA_ITEM, mediaItemId)
            .map { it.timepoint * 1000L }
            .onErrorReturn { e ->
                Timber.e("Error loading sever media position: ${e.message}")
                -1L
            }
        else Single.just(-1L)

    /**
     * Errors and missing connectivity both count as Available, so the unavailable dialog appears
     * only when the server actually reports a purchase error.
     */
    private fun getAvailability(offlineAsset: OfflineAsset): Single<AvailabilityInfo> =
        if (isServerSyncAvailable()) checkContentAvailabilityInteractor.getMediaItemAvailability(
            offlineAsset.mediaItemId,
            offlineAsset.assetId
        ).onErrorReturn { AvailabilityInfo.Available() }
        else Single.just(AvailabilityInfo.Available())

    companion object {

        // The list order is the cycle that onAspectRatioClicked steps through.
        val availableAspectRatioModes = listOf(
            AspectRatioMode.ASPECT_RATIO_AUTO,
            AspectRatioMode.ASPECT_RATIO_16_9,
            AspectRatioMode.ASPECT_RATIO_4_3
        )
    }
}
