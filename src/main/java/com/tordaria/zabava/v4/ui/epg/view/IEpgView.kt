/*
 * Declares the calls a presenter makes on the EPG and player screen. Each @StateStrategyType
 * annotation names the strategy, and optionally the tag, that IEpgView$$State gives the matching
 * command. Methods annotated with the same tag form show/hide or state groups that share one slot
 * in the command queue. Methods without a tag carry their own name as tag in IEpgView$$State. The
 * tag literals in the companion object must match the strings spelled out there.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.content.Intent

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Beyond the methods declared here, the view gets showErrorToast, showInfoToast, setPrimaryOption
 * and setSecondaryOption through its two supertypes. IEpgView$$State overrides those too.
 */
interface IEpgView : IPurchaseButtonsView, BaseMvpView {

    /**
     * One-shot: a pause requested while no view is attached runs once, on the next view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pausePlayer(state: PlayerView.PlaybackControlVisibilityState)

    /**
     * Newest aspect ratio is kept and replayed to every view that attaches later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setPlayerAspectRatio(mode: AspectRatioMode)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onEpgInfoSelected(info: EpgInfo)

    /**
     * Pairs with hideLimitedStreamManagement under LIMITED_STREAM_MANAGEMENT. The toast variant
     * below is separate and not stored.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = LIMITED_STREAM_MANAGEMENT)
    fun showLimitedStreamManagement(streamsLeft: Int?)

    /**
     * Shares CHANNELS_LIST_STATE with showErrorOnChannelsList and showProgressOnChannelsList.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CHANNELS_LIST_STATE)
    fun showChannelsWithEpgs(channels: List<ChannelWithEpgsItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onChannelFavoriteStateChanged(channel: Channel)

    /**
     * prepareDemoPlayer and preparePlayer share PREPARE_PLAYER, so a demo setup and a normal setup
     * occupy one slot.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PREPARE_PLAYER)
    fun prepareDemoPlayer(channel: Channel, epg: Epg)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PREPARE_PLAYER)
    fun preparePlayer(channel: Channel, epg: Epg, isLive: Boolean, callback: (TvPlayerFragment) -> Unit)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(channel: Channel, currentEpg: EpgData, epgDataList: List<EpgData>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onEpgChanged(epg: Epg)

    /**
     * One-shot. The position is delivered once and then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEpgNotification(mediaPosition: MediaPosition)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPlayer(isLive: Boolean)

    /**
     * PLAYER_PROGRESS_BAR is a separate tag from PROGRESS_STATE, so the player's bar and the
     * screen progress do not affect each other.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PLAYER_PROGRESS_BAR)
    fun showPlayerProgress()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PLAYER_PROGRESS_BAR)
    fun hidePlayerProgress()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PROGRESS_STATE)
    fun showProgress()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PROGRESS_STATE)
    fun hideProgress()

    /**
     * ERROR_STATE is used only by showNoDataView and hideNoDataView.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = ERROR_STATE)
    fun showNoDataView()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = ERROR_STATE)
    fun hideNoDataView()

    /**
     * Pairs with showLockedViews under LOCKED_CHANNEL_STATE.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = LOCKED_CHANNEL_STATE)
    fun hideLockedViews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopPlayer()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopPlayerIfNeed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeNotificationIfNeed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun seekToStartEpg()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun seekToLivePosition()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun seekToLiveDemoPosition()

    /**
     * Each player-error call is a separate one-shot command, so a show followed by hidePlayerError
     * while detached replays both in order.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerVmxError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerArchiveError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hidePlayerError()

    /**
     * SkipStrategy: views attached later never receive this.
     */
    @StateStrategyType(SkipStrategy::class)
    fun resetPlayerAfterException()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLiveViews()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startIntent(intent: Intent)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changePlaybackControlVisibilityState(playbackControlVisibilityState: PlayerView.PlaybackControlVisibilityState)

    /**
     * Not stored, unlike showLimitedStreamManagement, which keeps its tagged slot.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showLimitedStreamManagementToast(streamsLeft: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateChannels(epgChannels: List<Channel>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = LOCKED_CHANNEL_STATE)
    fun showLockedViews(data: Channel)

    @StateStrategyType(value = SkipStrategy::class)
    fun showBuyChannelScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun exitFromFullscreen()

    /**
     * SkipStrategy, while exitFromFullscreen is one-shot and waits for a view.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun leaveFullscreenBeforeOpenNewScreen()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = LIMITED_STREAM_MANAGEMENT)
    fun hideLimitedStreamManagement()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPurchaseError()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = SETTINGS_STATE)
    fun showSettings()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = SETTINGS_STATE)
    fun hideSettings()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PLACEHOLDER_STATE)
    fun showPlaceholder()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PLACEHOLDER_STATE)
    fun hidePlaceholder()

    /**
     * NEXT_BUTTON_STATE and PREV_BUTTON_STATE are separate tags, so each skip button keeps its own
     * visibility.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = NEXT_BUTTON_STATE)
    fun hideSkipNextButton()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PREV_BUTTON_STATE)
    fun hideSkipPrevButton()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = NEXT_BUTTON_STATE)
    fun showSkipNextButton()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = PREV_BUTTON_STATE)
    fun showSkipPrevButton()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CHANNELS_LIST_STATE)
    fun showErrorOnChannelsList()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CHANNELS_LIST_STATE)
    fun showProgressOnChannelsList()

    /**
     * CHANNELS_LIST_VISIBILITY groups visibility only. The list's content state uses
     * CHANNELS_LIST_STATE.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CHANNELS_LIST_VISIBILITY)
    fun showChannelsList()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CHANNELS_LIST_VISIBILITY)
    fun hideChannelsList()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun notifyChannelsListChanged(selectedPosition: Long)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateVolumeViews(volumePercent: Float)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateViewsAfterPurchase(data: Channel)

    /**
     * Not stored: progress sent while no view is attached is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun updateLiveProgress(progress: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onPinCodeValidationFailed()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onPlaybackStarted()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onPlaybackEnded()

    /**
     * Keeps the newest flag for replay, unlike the one-shot onPlaybackStarted and onPlaybackEnded.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onPlaybackStateChanged(isStarted: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPreviewTimer()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPreviewViews()

    @StateStrategyType(value = SkipStrategy::class)
    fun showLoginRequiredNotification()

    /**
     * Tag names for the annotations above. IEpgView$$State writes the same strings as literals, so
     * renaming one here without changing them there splits a group.
     */
    companion object {
        private const val PREPARE_PLAYER = "PREPARE_PLAYER"
        private const val PLAYER_PROGRESS_BAR = "PLAYER_PROGRESS_BAR"
        private const val PROGRESS_STATE = "PROGRESS_STATE"
        private const val ERROR_STATE = "ERROR_STATE"
        private const val LOCKED_CHANNEL_STATE = "LOCKED_CHANNEL_STATE"
        private const val LIMITED_STREAM_MANAGEMENT = "LIMITED_STREAM_MANAGEMENT"
        private const val SETTINGS_STATE = "SETTINGS_STATE"
        private const val PLACEHOLDER_STATE = "PLACEHOLDER_STATE"
        private const val NEXT_BUTTON_STATE = "NEXT_BUTTON_STATE"
        private const val PREV_BUTTON_STATE = "PREV_BUTTON_STATE"
        private const val CHANNELS_LIST_STATE = "CHANNELS_LIST_STATE"
        private const val CHANNELS_LIST_VISIBILITY = "CHANNELS_LIST_VISIBILITY"
    }
}
