package com.tordaria.zabava.v4.ui.vod.view

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every method below names its own strategy, so this default only covers a method added without
 * one.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface IMediaItemView : IPurchaseButtonsView, BaseMvpView, MvpProgressView {

    /**
     * With no view attached, this stays queued and runs once when a view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish()

    /**
     * Shows media item info.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = MAIN_STATE)
    fun showMediaItemData(
        data: MediaItemData,
        related: List<SeasonWithEpisodes>,
        offlineAssets: List<OfflineAsset>,
        initialPosition: Int
    )

    /**
     * Starts media item playback.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startPlayer(mediaItem: MediaItemFullInfo, offlineTarget: OfflineTarget?, contentPosition: Int, autoPlay: Boolean)

    /**
     * Sets media item tracking into player.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlayerAnalytic(mediaItem: MediaItemFullInfo, playerTimeCode: Int)

    /**
     * Sets aspect ratio mode of the player.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlayerAspectRatio(aspectRatioMode: AspectRatioMode)

    /**
     * Updates all watch options for media item.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePurchaseButton(watchOptions: java.util.ArrayList<PurchaseOption>)

    /**
     * Shows dialog for downloading offline content.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDownloadDialog(mediaItem: MediaItemFullInfo, assets: List<OfflineAsset>)

    /**
     * Updates downloading status for asset item.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOfflineLoadingState(asset: OfflineAsset)

    /**
     * Runs the given download UI action.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun doDownloadUIAction(apiAction: () -> Unit)

    /**
     * Updates volume views with the given value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateVolumeViews(adjustType: Float)

    /**
     * Shows player VMX error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerVmxError()

    /**
     * Hides player error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hidePlayerError()

    /**
     * Resets player to recover after an exception.
     */
    @StateStrategyType(SkipStrategy::class)
    fun resetPlayerAfterException()

    /**
     * The latest call stays queued, so a view that attaches later shows the content views again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentViews()

    /**
     * Shows video placeholder.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLACEHOLDER_STATE)
    fun showVideoPlaceholder()

    /**
     * Hides video placeholder.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLACEHOLDER_STATE)
    fun hideVideoPlaceholder()

    /**
     * Shows player settings.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SETTINGS_STATE)
    fun showSettings()

    /**
     * Hides player settings.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SETTINGS_STATE)
    fun hideSettings()

    /**
     * Shows screen with error.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = ERROR)
    fun showError()

    /**
     * Hide screen with error.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = ERROR)
    fun hideError()

    /**
     * Saves current playback progress.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveCurrentProgress()

    /**
     * Clears current progress
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearCurrentProgress()

    /**
     * Shows sale screen.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SALE_SCREEN)
    fun showSaleScreen()

    /**
     * Hides sale screen.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SALE_SCREEN)
    fun hideSaleScreen()

    /**
     * Shows skip previous button on player.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SKIP_PREV_BUTTON)
    fun showSkipPrevButton()

    /**
     * Hides skip previous button on player.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SKIP_PREV_BUTTON)
    fun hideSkipPrevButton()

    /**
     * Shows skip next button on player.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SKIP_NEXT_BUTTON)
    fun showSkipNextButton()

    /**
     * Hides skip next button on player.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = SKIP_NEXT_BUTTON)
    fun hideSkipNextButton()

    /**
     * Starts the given intent.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startIntent(intent: Intent)

    /**
     * Update UI after change favorites status.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun notifyFavoritesChanged(isFavorite: Boolean)

    /**
     * Shows purchase error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurchaseError()

    /**
     * Shows video quality selector for the given assets.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showQualitySelector(assets: List<Asset>)

    /**
     * Hides video quality selector.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideQualitySelector()

    /**
     * Processes updated media position.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun processMediaPositionChanged(updatedMediaPositionData: UpdatedMediaPositionData)

    /**
     * Shares PLAYER_PROGRESS_BAR with hidePlayerProgress, so both go through the tag strategy
     * under one tag.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLAYER_PROGRESS_BAR)
    fun showPlayerProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLAYER_PROGRESS_BAR)
    fun hidePlayerProgress()

    /**
     * Shares PLAYBACK_STATE with startPlayback. The wasInPlayingState passed here is replayed as
     * given; it is not re-read when a view attaches.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLAYBACK_STATE)
    fun pausePlayback(wasInPlayingState: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = PLAYBACK_STATE)
    fun startPlayback()

    /**
     * Nothing is queued, so a call made while no view is attached is lost and a later view is not
     * rewound.
     */
    @StateStrategyType(SkipStrategy::class)
    fun rewindToStartAndStop()

    /**
     * Queued while no view is attached, then shown once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerError()

    /**
     * Dropped when no view is attached; the episode switch is not retried when a view attaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun playNextEpisode(episode: Episode)

    /**
     * Dropped when no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun leaveFullscreenBeforeOpenNewScreen()

    /**
     * Dropped when no view is attached, so the purchase options screen is not opened later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPurchaseOptionsFragment(purchaseOptionsData: PurchaseOptionsData)

    /**
     * Dropped when no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun exitFromFullscreen()

    /**
     * These values become the command tags in the generated state class. Each show/hide pair
     * shares one tag, so renaming or splitting a constant changes which commands the tag strategy
     * treats as the same entry.
     */
    companion object {
        const val MAIN_STATE = "MAIN_STATE"
        const val PLACEHOLDER_STATE = "PLACEHOLDER_STATE"
        const val SETTINGS_STATE = "SETTINGS_STATE"
        const val ERROR = "ERROR"
        const val SALE_SCREEN = "SALE_SCREEN"
        const val SKIP_PREV_BUTTON = "SKIP_PREV_BUTTON"
        const val SKIP_NEXT_BUTTON = "SKIP_NEXT_BUTTON"
        const val PLAYER_PROGRESS_BAR = "PLAYER_PROGRESS_BAR"
        const val PLAYBACK_STATE = "PLAYBACK_STATE"
    }
}
