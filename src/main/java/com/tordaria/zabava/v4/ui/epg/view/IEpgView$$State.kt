/*
 * Records each IEpgView call as a command object and passes it on to every attached view, so a
 * presenter can call the view whether or not one is attached. Every override follows the same
 * order. It builds the command, hands it to mViewCommands.beforeApply, returns if no view is
 * attached, calls the same method on each view in mViews, then calls afterApply. The strategy
 * class and tag on each command decide what the queue keeps for a view that attaches later.
 * SkipStrategy commands are never kept, OneExecutionStateStrategy commands wait until delivered
 * once, and AddToEndSingleStrategy keeps the newest command of each class. Tagged commands reach
 * AddToEndSingleTagStrategy with the tag they share.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Stores each view call as a command by its strategy and forwards it to the attached views.
class `IEpgView$$State` : MvpViewState<IEpgView>(), IEpgView {
    /**
     * Built only by setSecondaryOption and forwards to setSecondaryOption. It carries
     * PURCHASE_BUTTONS_TAG, the same tag as ShowProgressOnPurchaseButtonsCommand, so
     * AddToEndSingleTagStrategy receives both under one tag.
     */
    inner class HideProgressOnPurchaseButtonsCommand(option: PurchaseOption) :
        ViewCommand<IEpgView>(
            "PURCHASE_BUTTONS_TAG",
            AddToEndSingleTagStrategy::class.java
        ) {
        /**
         * The option reference is stored as passed and given unchanged to each view, including one
         * that gets the command on replay.
         */
        @JvmField val option: PurchaseOption = option
        override fun apply(view: IEpgView) {
            view.setSecondaryOption(option)
        }
    }

    /**
     * Built only by setPrimaryOption and forwards to setPrimaryOption. It shares
     * PURCHASE_BUTTONS_TAG with HideProgressOnPurchaseButtonsCommand, so primary and secondary
     * option calls land in one tagged slot.
     */
    inner class ShowProgressOnPurchaseButtonsCommand(option: PurchaseOption) :
        ViewCommand<IEpgView>(
            "PURCHASE_BUTTONS_TAG",
            AddToEndSingleTagStrategy::class.java
        ) {
        @JvmField val option: PurchaseOption = option
        override fun apply(view: IEpgView) {
            view.setPrimaryOption(option)
        }
    }

    /**
     * This command is built by showErrorToast and forwards to showErrorToast. With SkipStrategy it is
     * never stored, so a message sent while no view is attached is lost.
     */
    inner class ShowErrorToastCommand(message: CharSequence) :
        ViewCommand<IEpgView>("showErrorToast", SkipStrategy::class.java) {
        @JvmField val message: CharSequence = message
        override fun apply(view: IEpgView) {
            view.showErrorToast(message)
        }
    }

    /**
     * This command is built by showInfoToast and forwards to showInfoToast. With SkipStrategy it is never
     * stored, so an error sent while no view is attached is not shown later.
     */
    inner class ShowInfoToastCommand(message: CharSequence) :
        ViewCommand<IEpgView>("showInfoToast", SkipStrategy::class.java) {
        @JvmField val message: CharSequence = message
        override fun apply(view: IEpgView) {
            view.showInfoToast(message)
        }
    }

    /**
     * With SkipStrategy this reaches only the views attached at call time; a view that attaches
     * afterwards never gets it.
     */
    inner class LeaveFullscreenBeforeOpenNewScreenCommand :
        ViewCommand<IEpgView>("leaveFullscreenBeforeOpenNewScreen", SkipStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.leaveFullscreenBeforeOpenNewScreen()
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier UpdateChannelsCommand before appending this one.
     * After three calls while no view is attached, the next view gets only the third list.
     */
    inner class UpdateChannelsCommand(channels: List<Channel>) :
        ViewCommand<IEpgView>("updateChannels", AddToEndSingleStrategy::class.java) {
        /**
         * The list reference is kept without a copy for as long as the command sits in the queue.
         */
        @JvmField val channels: List<Channel> = channels
        override fun apply(view: IEpgView) {
            view.updateChannels(channels)
        }
    }

    /**
     * Shares CHANNELS_LIST_VISIBILITY with ShowChannelsListCommand, so the list's visibility is
     * one tagged slot separate from its content state in CHANNELS_LIST_STATE.
     */
    inner class HideChannelsListCommand :
        ViewCommand<IEpgView>("CHANNELS_LIST_VISIBILITY", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideChannelsList()
        }
    }

    inner class ShowChannelsListCommand :
        ViewCommand<IEpgView>("CHANNELS_LIST_VISIBILITY", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showChannelsList()
        }
    }

    /**
     * One-shot. If no view is attached, the position waits in the queue and the next view to
     * attach receives it once. After that, afterApply drops it.
     */
    inner class NotifyChannelsListChangedCommand(value: Long) :
        ViewCommand<IEpgView>("notifyChannelsListChanged", OneExecutionStateStrategy::class.java) {
        /**
         * Holds the selectedPosition argument of notifyChannelsListChanged.
         */
        @JvmField val value: Long = value
        override fun apply(view: IEpgView) {
            view.notifyChannelsListChanged(value)
        }
    }

    /**
     * One of three commands tagged CHANNELS_LIST_STATE. The others are
     * ShowErrorOnChannelsListCommand and ShowChannelsWithEpgsCommand, so progress, error and
     * loaded content of the list share one slot.
     */
    inner class ShowProgressOnChannelsListCommand :
        ViewCommand<IEpgView>("CHANNELS_LIST_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showProgressOnChannelsList()
        }
    }

    inner class ShowErrorOnChannelsListCommand :
        ViewCommand<IEpgView>("CHANNELS_LIST_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showErrorOnChannelsList()
        }
    }

    /**
     * If showProgressOnChannelsList and then showChannelsWithEpgs are called while detached, both
     * reach the strategy under CHANNELS_LIST_STATE. The strategy decides by that tag what an
     * attaching view replays.
     */
    inner class ShowChannelsWithEpgsCommand(items: List<ChannelWithEpgsItem>) :
        ViewCommand<IEpgView>("CHANNELS_LIST_STATE", AddToEndSingleTagStrategy::class.java) {
        @JvmField val items: List<ChannelWithEpgsItem> = items
        override fun apply(view: IEpgView) {
            view.showChannelsWithEpgs(items)
        }
    }

    /**
     * One-shot seek. It stays queued only until a view has received it, so a view that attaches
     * later is not moved to live a second time.
     */
    inner class SeekToLiveDemoPositionCommand :
        ViewCommand<IEpgView>("seekToLiveDemoPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.seekToLiveDemoPosition()
        }
    }

    /**
     * PREV_BUTTON_STATE and NEXT_BUTTON_STATE are separate tags, so showing or hiding one skip
     * button never touches the queued state of the other.
     */
    inner class ShowSkipPrevButtonCommand :
        ViewCommand<IEpgView>("PREV_BUTTON_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showSkipPrevButton()
        }
    }

    /**
     * Pairs with HideSkipNextButtonCommand under NEXT_BUTTON_STATE.
     */
    inner class ShowSkipNextButtonCommand :
        ViewCommand<IEpgView>("NEXT_BUTTON_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showSkipNextButton()
        }
    }

    /**
     * Pairs with ShowSkipPrevButtonCommand under PREV_BUTTON_STATE.
     */
    inner class HideSkipPrevButtonCommand :
        ViewCommand<IEpgView>("PREV_BUTTON_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideSkipPrevButton()
        }
    }

    inner class HideSkipNextButtonCommand :
        ViewCommand<IEpgView>("NEXT_BUTTON_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideSkipNextButton()
        }
    }

    /**
     * If no view is attached the Intent stays queued and is started by the first view that
     * attaches. It is then removed, so recreating the view does not start it again.
     */
    inner class StartIntentCommand(intent: Intent) :
        ViewCommand<IEpgView>("startIntent", OneExecutionStateStrategy::class.java) {
        @JvmField val intent: Intent = intent
        override fun apply(view: IEpgView) {
            view.startIntent(intent)
        }
    }

    /**
     * One-shot. It stays queued until the next attached view has run it.
     */
    inner class StopPlayerIfNeedCommand :
        ViewCommand<IEpgView>("stopPlayerIfNeed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.stopPlayerIfNeed()
        }
    }

    /**
     * Only the newest volume is kept. Calls with 0.2 and then 0.8 while detached leave just 0.8
     * for the next view.
     */
    inner class UpdateVolumeViewsCommand(volume: Float) :
        ViewCommand<IEpgView>("updateVolumeViews", AddToEndSingleStrategy::class.java) {
        @JvmField val volume: Float = volume
        override fun apply(view: IEpgView) {
            view.updateVolumeViews(volume)
        }
    }

    /**
     * One-shot seek to the start of the programme, delivered once even if several views attach in
     * turn.
     */
    inner class SeekToStartEpgCommand :
        ViewCommand<IEpgView>("seekToStartEpg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.seekToStartEpg()
        }
    }

    inner class SeekToLivePositionCommand :
        ViewCommand<IEpgView>("seekToLivePosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.seekToLivePosition()
        }
    }

    /**
     * One-shot. It is queued while detached and removed after its first delivery.
     */
    inner class CloseNotificationIfNeedCommand :
        ViewCommand<IEpgView>("closeNotificationIfNeed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.closeNotificationIfNeed()
        }
    }

    /**
     * The MediaPosition is held until one view has received it, then dropped with the command.
     */
    inner class ShowEpgNotificationCommand(position: MediaPosition) :
        ViewCommand<IEpgView>("showEpgNotification", OneExecutionStateStrategy::class.java) {
        @JvmField val position: MediaPosition = position
        override fun apply(view: IEpgView) {
            view.showEpgNotification(position)
        }
    }

    /**
     * Shares PLAYER_PROGRESS_BAR with ShowPlayerProgressCommand. This is a different tag from
     * PROGRESS_STATE, so the player's bar and the screen progress are separate slots.
     */
    inner class HidePlayerProgressCommand :
        ViewCommand<IEpgView>("PLAYER_PROGRESS_BAR", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hidePlayerProgress()
        }
    }

    inner class ShowPlayerProgressCommand :
        ViewCommand<IEpgView>("PLAYER_PROGRESS_BAR", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPlayerProgress()
        }
    }

    /**
     * Paired with ShowPlaceholderCommand under PLACEHOLDER_STATE.
     */
    inner class HidePlaceholderCommand :
        ViewCommand<IEpgView>("PLACEHOLDER_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hidePlaceholder()
        }
    }

    inner class ShowPlaceholderCommand :
        ViewCommand<IEpgView>("PLACEHOLDER_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPlaceholder()
        }
    }

    /**
     * One-shot. A purchase error raised while detached is shown once, to the next view that
     * attaches.
     */
    inner class ShowPurchaseErrorCommand :
        ViewCommand<IEpgView>("showPurchaseError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPurchaseError()
        }
    }

    /**
     * Paired with ShowSettingsCommand under SETTINGS_STATE.
     */
    inner class HideSettingsCommand :
        ViewCommand<IEpgView>("SETTINGS_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideSettings()
        }
    }

    inner class ShowSettingsCommand :
        ViewCommand<IEpgView>("SETTINGS_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showSettings()
        }
    }

    /**
     * Newest state wins. Calls with two different states while detached leave only the second for
     * replay.
     */
    inner class ChangePlaybackControlVisibilityStateCommand(state: PlayerView.PlaybackControlVisibilityState) :
        ViewCommand<IEpgView>(
            "changePlaybackControlVisibilityState",
            AddToEndSingleStrategy::class.java
        ) {
        @JvmField val state: PlayerView.PlaybackControlVisibilityState = state
        override fun apply(view: IEpgView) {
            view.changePlaybackControlVisibilityState(state)
        }
    }

    /**
     * One-shot, unlike leaveFullscreenBeforeOpenNewScreen, which uses SkipStrategy and is lost
     * when no view is attached.
     */
    inner class ExitFromFullscreenCommand :
        ViewCommand<IEpgView>("exitFromFullscreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.exitFromFullscreen()
        }
    }

    /**
     * SkipStrategy: progress values sent while no view is attached are lost, and a view sees the
     * next value sent after it attaches.
     */
    inner class UpdateLiveProgressCommand(progress: Int) :
        ViewCommand<IEpgView>("updateLiveProgress", SkipStrategy::class.java) {
        @JvmField val progress: Int = progress
        override fun apply(view: IEpgView) {
            view.updateLiveProgress(progress)
        }
    }

    /**
     * Newest aspect ratio wins and is reapplied to every view that attaches later.
     */
    inner class SetPlayerAspectRatioCommand(aspectRatioMode: AspectRatioMode) :
        ViewCommand<IEpgView>(
            "setPlayerAspectRatio",
            AddToEndSingleStrategy::class.java
        ) {
        @JvmField val aspectRatioMode: AspectRatioMode = aspectRatioMode
        override fun apply(view: IEpgView) {
            view.setPlayerAspectRatio(aspectRatioMode)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier commands by class, not by channel. After favourite
     * changes for channel A and then channel B while detached, only B's command is replayed.
     */
    inner class OnChannelFavoriteStateChangedCommand(channel: Channel) :
        ViewCommand<IEpgView>(
            "onChannelFavoriteStateChanged",
            AddToEndSingleStrategy::class.java
        ) {
        @JvmField val channel: Channel = channel
        override fun apply(view: IEpgView) {
            view.onChannelFavoriteStateChanged(channel)
        }
    }

    /**
     * Matched by class like the favourite command, so only the last purchased channel is replayed.
     */
    inner class UpdateViewsAfterPurchaseCommand(data: Channel) :
        ViewCommand<IEpgView>(
            "updateViewsAfterPurchase",
            AddToEndSingleStrategy::class.java
        ) {
        @JvmField val data: Channel = data
        override fun apply(view: IEpgView) {
            view.updateViewsAfterPurchase(data)
        }
    }

    /**
     * SkipStrategy: opening the buy screen is not remembered for a view that attaches later.
     */
    inner class ShowBuyChannelScreenCommand :
        ViewCommand<IEpgView>("showBuyChannelScreen", SkipStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showBuyChannelScreen()
        }
    }

    /**
     * Kept in the queue, so each view that attaches later runs showLiveViews again.
     */
    inner class ShowLiveViewsCommand :
        ViewCommand<IEpgView>("showLiveViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showLiveViews()
        }
    }

    /**
     * Not stored, so the reset reaches only views attached at the moment of the call.
     */
    inner class ResetPlayerAfterExceptionCommand :
        ViewCommand<IEpgView>("resetPlayerAfterException", SkipStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.resetPlayerAfterException()
        }
    }

    /**
     * streamsLeft is passed as given, null included; the toast is not stored for later views.
     */
    inner class ShowLimitedStreamManagementToastCommand(streamsLeft: Int?) :
        ViewCommand<IEpgView>("showLimitedStreamManagementToast", SkipStrategy::class.java) {
        @JvmField val streamsLeft: Int? = streamsLeft
        override fun apply(view: IEpgView) {
            view.showLimitedStreamManagementToast(streamsLeft)
        }
    }

    /**
     * Shares LIMITED_STREAM_MANAGEMENT with ShowLimitedStreamManagementCommand. The toast variant
     * has its own untagged SkipStrategy command.
     */
    inner class HideLimitedStreamManagementCommand :
        ViewCommand<IEpgView>(
            "LIMITED_STREAM_MANAGEMENT",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: IEpgView) {
            view.hideLimitedStreamManagement()
        }
    }

    inner class ShowLimitedStreamManagementCommand(streamsLeft: Int?) :
        ViewCommand<IEpgView>(
            "LIMITED_STREAM_MANAGEMENT",
            AddToEndSingleTagStrategy::class.java
        ) {
        /**
         * Nullable count held in the tagged slot and replayed as given, null included.
         */
        @JvmField val streamsLeft: Int? = streamsLeft
        override fun apply(view: IEpgView) {
            view.showLimitedStreamManagement(streamsLeft)
        }
    }

    /**
     * Each player-error command has its own one-shot tag, so they queue side by side. With
     * showPlayerError and then hidePlayerError while detached, an attaching view runs both, in
     * that order.
     */
    inner class HidePlayerErrorCommand :
        ViewCommand<IEpgView>("hidePlayerError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hidePlayerError()
        }
    }

    inner class ShowPlayerArchiveErrorCommand :
        ViewCommand<IEpgView>("showPlayerArchiveError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPlayerArchiveError()
        }
    }

    /**
     * One-shot, separate from the other player-error commands.
     */
    inner class ShowPlayerVmxErrorCommand :
        ViewCommand<IEpgView>("showPlayerVmxError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPlayerVmxError()
        }
    }

    inner class ShowPlayerErrorCommand :
        ViewCommand<IEpgView>("showPlayerError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPlayerError()
        }
    }

    /**
     * Shares PREPARE_PLAYER with PreparePlayerCommand, so a demo prepare and a normal prepare land
     * in one tagged slot.
     */
    inner class PrepareDemoPlayerCommand(channel: Channel, epg: Epg) :
        ViewCommand<IEpgView>("PREPARE_PLAYER", AddToEndSingleTagStrategy::class.java) {
        @JvmField val channel: Channel = channel
        @JvmField val epg: Epg = epg
        override fun apply(view: IEpgView) {
            view.prepareDemoPlayer(channel, epg)
        }
    }

    /**
     * The tagged slot can keep this command and replay it. The same channel, epg, isLive flag and
     * callback are then handed to a view that attaches later.
     */
    inner class PreparePlayerCommand(
        channel: Channel,
        epg: Epg,
        isLive: Boolean,
        callback: (TvPlayerFragment) -> Unit
    ) :
        ViewCommand<IEpgView>("PREPARE_PLAYER", AddToEndSingleTagStrategy::class.java) {
        @JvmField val channel: Channel = channel
        @JvmField val epg: Epg = epg
        @JvmField val isLive: Boolean = isLive
        /**
         * The lambda is held as long as the command stays queued, and the same instance is passed
         * to every view that receives the command.
         */
        @JvmField val callback: (TvPlayerFragment) -> Unit = callback
        override fun apply(view: IEpgView) {
            view.preparePlayer(channel, epg, isLive, callback)
        }
    }

    /**
     * One-shot. A failed PIN check is reported once, to the first view available.
     */
    inner class OnPinCodeValidationFailedCommand :
        ViewCommand<IEpgView>("onPinCodeValidationFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.onPinCodeValidationFailed()
        }
    }

    /**
     * One-shot start and end events. Each is queued on its own tag, so both reach a view attaching
     * later, in call order.
     */
    inner class OnPlaybackStartedCommand :
        ViewCommand<IEpgView>("onPlaybackStarted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.onPlaybackStarted()
        }
    }

    inner class OnPlaybackEndedCommand :
        ViewCommand<IEpgView>("onPlaybackEnded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.onPlaybackEnded()
        }
    }

    /**
     * Unlike the one-shot start and end events, this keeps the newest flag for views that attach
     * later.
     */
    inner class OnPlaybackStateChangedCommand(isStarted: Boolean) :
        ViewCommand<IEpgView>("onPlaybackStateChanged", AddToEndSingleStrategy::class.java) {
        @JvmField val isStarted: Boolean = isStarted
        override fun apply(view: IEpgView) {
            view.onPlaybackStateChanged(isStarted)
        }
    }

    /**
     * One-shot. It waits in the queue only until one view has shown the timer.
     */
    inner class ShowPreviewTimerCommand :
        ViewCommand<IEpgView>("showPreviewTimer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPreviewTimer()
        }
    }

    inner class ShowPreviewViewsCommand :
        ViewCommand<IEpgView>("showPreviewViews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showPreviewViews()
        }
    }

    /**
     * Not stored, so a view that attaches later never shows this notification.
     */
    inner class ShowLoginRequiredNotificationCommand :
        ViewCommand<IEpgView>("showLoginRequiredNotification", SkipStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showLoginRequiredNotification()
        }
    }

    /**
     * One-shot stop. It is queued while detached and removed after its first delivery.
     */
    inner class StopPlayerCommand :
        ViewCommand<IEpgView>("stopPlayer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.stopPlayer()
        }
    }

    /**
     * One-shot. The visibility state given here travels with this pause only and does not replace
     * the slot kept by changePlaybackControlVisibilityState.
     */
    inner class PausePlayerCommand(state: PlayerView.PlaybackControlVisibilityState) :
        ViewCommand<IEpgView>("pausePlayer", OneExecutionStateStrategy::class.java) {
        @JvmField val state: PlayerView.PlaybackControlVisibilityState = state
        override fun apply(view: IEpgView) {
            view.pausePlayer(state)
        }
    }

    inner class StartPlayerCommand(play: Boolean) :
        ViewCommand<IEpgView>("startPlayer", OneExecutionStateStrategy::class.java) {
        /**
         * Holds the isLive argument of startPlayer.
         */
        @JvmField val play: Boolean = play
        override fun apply(view: IEpgView) {
            view.startPlayer(play)
        }
    }

    /**
     * Paired with ShowLockedViewsCommand under LOCKED_CHANNEL_STATE.
     */
    inner class HideLockedViewsCommand :
        ViewCommand<IEpgView>("LOCKED_CHANNEL_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideLockedViews()
        }
    }

    /**
     * The locked channel is held in the tagged slot for replay.
     */
    inner class ShowLockedViewsCommand(data: Channel) :
        ViewCommand<IEpgView>("LOCKED_CHANNEL_STATE", AddToEndSingleTagStrategy::class.java) {
        @JvmField val data: Channel = data
        override fun apply(view: IEpgView) {
            view.showLockedViews(data)
        }
    }

    /**
     * Newest selection wins and is replayed to views that attach later.
     */
    inner class OnEpgInfoSelectedCommand(info: EpgInfo) :
        ViewCommand<IEpgView>("onEpgInfoSelected", AddToEndSingleStrategy::class.java) {
        @JvmField val info: EpgInfo = info
        override fun apply(view: IEpgView) {
            view.onEpgInfoSelected(info)
        }
    }

    /**
     * Newest EPG wins by class. Two changes while detached leave only the second.
     */
    inner class OnEpgChangedCommand(epg: Epg) :
        ViewCommand<IEpgView>("onEpgChanged", AddToEndSingleStrategy::class.java) {
        @JvmField val epg: Epg = epg
        override fun apply(view: IEpgView) {
            view.onEpgChanged(epg)
        }
    }

    /**
     * Paired with ShowProgressCommand under PROGRESS_STATE.
     */
    inner class HideProgressCommand :
        ViewCommand<IEpgView>("PROGRESS_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<IEpgView>("PROGRESS_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showProgress()
        }
    }

    /**
     * Despite the tag name ERROR_STATE, this and ShowNoDataViewCommand are its only users in this
     * class.
     */
    inner class HideNoDataViewCommand :
        ViewCommand<IEpgView>("ERROR_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.hideNoDataView()
        }
    }

    inner class ShowNoDataViewCommand :
        ViewCommand<IEpgView>("ERROR_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IEpgView) {
            view.showNoDataView()
        }
    }

    /**
     * All three arguments travel together. A newer showData replaces the whole command, so an
     * attaching view gets one consistent channel, current EPG and list.
     */
    inner class ShowDataCommand(channel: Channel, currentEpg: EpgData, epgDataList: List<EpgData>) :
        ViewCommand<IEpgView>("showData", AddToEndSingleStrategy::class.java) {
        @JvmField val channel: Channel = channel
        @JvmField val currentEpg: EpgData = currentEpg
        @JvmField val epgDataList: List<EpgData> = epgDataList
        override fun apply(view: IEpgView) {
            view.showData(channel, currentEpg, epgDataList)
        }
    }

    /**
     * Queues the position as a one-shot command and delivers it to every attached view.
     */
    override fun notifyChannelsListChanged(selectedPosition: Long) {
        val command: ViewCommand<IEpgView> = NotifyChannelsListChangedCommand(selectedPosition)
        // beforeApply runs before the view check so that the command is queued even when no view
        // is attached. For OneExecutionStateStrategy it is appended here.
        mViewCommands.beforeApply(command)
        // Returning early skips afterApply. A one-shot command therefore stays queued until a view
        // attaches and the queue replays it.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call. With two views attached both run it, while
        // afterApply still runs once.
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.notifyChannelsListChanged(selectedPosition)
        // For OneExecutionStateStrategy, afterApply removes the command here, so a view attaching
        // later does not get the same position again.
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot pause, queued and delivered with the same before/after sequence as
     * notifyChannelsListChanged.
     */
    override fun pausePlayer(state: PlayerView.PlaybackControlVisibilityState) {
        val command: ViewCommand<IEpgView> = PausePlayerCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.pausePlayer(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The command stays in the queue after delivery, so a view that attaches later gets the newest
     * aspect ratio.
     */
    override fun setPlayerAspectRatio(aspectRatioMode: AspectRatioMode) {
        val command: ViewCommand<IEpgView> =
            SetPlayerAspectRatioCommand(aspectRatioMode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.setPlayerAspectRatio(aspectRatioMode)
        mViewCommands.afterApply(command)
    }

    /**
     * Stored and replaced by the next selection, so the last selected info survives a view being
     * detached.
     */
    override fun onEpgInfoSelected(info: EpgInfo) {
        val command: ViewCommand<IEpgView> = OnEpgInfoSelectedCommand(info)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onEpgInfoSelected(info)
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue unchanged. With no view attached the method returns and the
     * message is gone.
     */
    override fun showInfoToast(message: CharSequence) {
        val command: ViewCommand<IEpgView> = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showInfoToast(message)
        mViewCommands.afterApply(command)
    }

    /**
     * The tagged command goes into the LIMITED_STREAM_MANAGEMENT slot before any view is checked.
     */
    override fun showLimitedStreamManagement(streamsLeft: Int?) {
        val command: ViewCommand<IEpgView> =
            ShowLimitedStreamManagementCommand(
                streamsLeft
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showLimitedStreamManagement(streamsLeft)
        mViewCommands.afterApply(command)
    }

    /**
     * The items are queued under CHANNELS_LIST_STATE, competing with the progress and error states
     * of the list.
     */
    override fun showChannelsWithEpgs(channels: List<ChannelWithEpgsItem>) {
        val command: ViewCommand<IEpgView> =
            ShowChannelsWithEpgsCommand(channels)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showChannelsWithEpgs(channels)
        mViewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier favourite-change command, whichever channel that one carried.
     */
    override fun onChannelFavoriteStateChanged(channel: Channel) {
        val command: ViewCommand<IEpgView> =
            OnChannelFavoriteStateChangedCommand(
                channel
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onChannelFavoriteStateChanged(channel)
        mViewCommands.afterApply(command)
    }

    /**
     * Goes into the PREPARE_PLAYER slot shared with preparePlayer.
     */
    override fun prepareDemoPlayer(channel: Channel, epg: Epg) {
        val command: ViewCommand<IEpgView> =
            PrepareDemoPlayerCommand(channel, epg)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.prepareDemoPlayer(channel, epg)
        mViewCommands.afterApply(command)
    }

    /**
     * Queues the whole argument set, callback included, under PREPARE_PLAYER, then runs it on each
     * attached view.
     */
    override fun preparePlayer(
        channel: Channel,
        epg: Epg,
        isLive: Boolean,
        callback: (TvPlayerFragment) -> Unit
    ) {
        val command: ViewCommand<IEpgView> = PreparePlayerCommand(
            channel,
            epg,
            isLive,
            callback
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.preparePlayer(channel, epg, isLive, callback)
        mViewCommands.afterApply(command)
    }

    /**
     * Stored by class, so only the latest call's three arguments are kept.
     */
    override fun showData(
        channel: Channel,
        currentEpg: EpgData,
        epgDataList: List<EpgData>
    ) {
        val command: ViewCommand<IEpgView> = ShowDataCommand(
            channel,
            currentEpg,
            epgDataList
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showData(channel, currentEpg, epgDataList)
        mViewCommands.afterApply(command)
    }

    override fun onEpgChanged(epg: Epg) {
        val command: ViewCommand<IEpgView> = OnEpgChangedCommand(epg)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onEpgChanged(epg)
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a notification requested while detached appears once, on the next view.
     */
    override fun showEpgNotification(mediaPosition: MediaPosition) {
        val command: ViewCommand<IEpgView> =
            ShowEpgNotificationCommand(mediaPosition)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showEpgNotification(mediaPosition)
        mViewCommands.afterApply(command)
    }

    /**
     * Wraps the option in ShowProgressOnPurchaseButtonsCommand, whose apply calls setPrimaryOption
     * again on each view.
     */
    override fun setPrimaryOption(option: PurchaseOption) {
        val command: ViewCommand<IEpgView> =
            ShowProgressOnPurchaseButtonsCommand(option)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.setPrimaryOption(option)
        mViewCommands.afterApply(command)
    }

    /**
     * The isLive flag is stored in the command's play field and passed back unchanged on delivery.
     */
    override fun startPlayer(isLive: Boolean) {
        val command: ViewCommand<IEpgView> = StartPlayerCommand(isLive)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.startPlayer(isLive)
        mViewCommands.afterApply(command)
    }

    /**
     * Tagged PLAYER_PROGRESS_BAR, so it pairs with hidePlayerProgress in one slot.
     */
    override fun showPlayerProgress() {
        val command: ViewCommand<IEpgView> = ShowPlayerProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPlayerProgress()
        mViewCommands.afterApply(command)
    }

    override fun hidePlayerProgress() {
        val command: ViewCommand<IEpgView> = HidePlayerProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hidePlayerProgress()
        mViewCommands.afterApply(command)
    }

    /**
     * Tagged PROGRESS_STATE, so it pairs with hideProgress in one slot.
     */
    override fun showProgress() {
        val command: ViewCommand<IEpgView> = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showProgress()
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command: ViewCommand<IEpgView> = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideProgress()
        mViewCommands.afterApply(command)
    }

    /**
     * Tagged ERROR_STATE, shared only with hideNoDataView.
     */
    override fun showNoDataView() {
        val command: ViewCommand<IEpgView> = ShowNoDataViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showNoDataView()
        mViewCommands.afterApply(command)
    }

    override fun hideNoDataView() {
        val command: ViewCommand<IEpgView> = HideNoDataViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideNoDataView()
        mViewCommands.afterApply(command)
    }

    override fun hideLockedViews() {
        val command: ViewCommand<IEpgView> = HideLockedViewsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideLockedViews()
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot stop. If no view is attached it runs on the next view that attaches.
     */
    override fun stopPlayer() {
        val command: ViewCommand<IEpgView> = StopPlayerCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.stopPlayer()
        mViewCommands.afterApply(command)
    }

    override fun stopPlayerIfNeed() {
        val command: ViewCommand<IEpgView> = StopPlayerIfNeedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.stopPlayerIfNeed()
        mViewCommands.afterApply(command)
    }

    override fun closeNotificationIfNeed() {
        val command: ViewCommand<IEpgView> =
            CloseNotificationIfNeedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.closeNotificationIfNeed()
        mViewCommands.afterApply(command)
    }

    override fun seekToStartEpg() {
        val command: ViewCommand<IEpgView> = SeekToStartEpgCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.seekToStartEpg()
        mViewCommands.afterApply(command)
    }

    override fun seekToLivePosition() {
        val command: ViewCommand<IEpgView> = SeekToLivePositionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.seekToLivePosition()
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like seekToLivePosition, but with its own tag, so both can be queued at once.
     */
    override fun seekToLiveDemoPosition() {
        val command: ViewCommand<IEpgView> = SeekToLiveDemoPositionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.seekToLiveDemoPosition()
        mViewCommands.afterApply(command)
    }

    override fun showPlayerError() {
        val command: ViewCommand<IEpgView> = ShowPlayerErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPlayerError()
        mViewCommands.afterApply(command)
    }

    override fun showPlayerVmxError() {
        val command: ViewCommand<IEpgView> = ShowPlayerVmxErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPlayerVmxError()
        mViewCommands.afterApply(command)
    }

    override fun showPlayerArchiveError() {
        val command: ViewCommand<IEpgView> = ShowPlayerArchiveErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPlayerArchiveError()
        mViewCommands.afterApply(command)
    }

    override fun hidePlayerError() {
        val command: ViewCommand<IEpgView> = HidePlayerErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hidePlayerError()
        mViewCommands.afterApply(command)
    }

    /**
     * Not stored, so views attached later do not reset.
     */
    override fun resetPlayerAfterException() {
        val command: ViewCommand<IEpgView> = ResetPlayerAfterExceptionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.resetPlayerAfterException()
        mViewCommands.afterApply(command)
    }

    override fun showLiveViews() {
        val command: ViewCommand<IEpgView> = ShowLiveViewsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showLiveViews()
        mViewCommands.afterApply(command)
    }

    /**
     * The Intent is kept queued until one view has started it, then removed in afterApply.
     */
    override fun startIntent(intent: Intent) {
        val command: ViewCommand<IEpgView> = StartIntentCommand(intent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.startIntent(intent)
        mViewCommands.afterApply(command)
    }

    override fun changePlaybackControlVisibilityState(state: PlayerView.PlaybackControlVisibilityState) {
        val command: ViewCommand<IEpgView> =
            ChangePlaybackControlVisibilityStateCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.changePlaybackControlVisibilityState(state)
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: an error message sent while no view is attached is lost.
     */
    override fun showErrorToast(message: CharSequence) {
        val command: ViewCommand<IEpgView> = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showErrorToast(message)
        mViewCommands.afterApply(command)
    }

    override fun showLimitedStreamManagementToast(streamsLeft: Int?) {
        val command: ViewCommand<IEpgView> =
            ShowLimitedStreamManagementToastCommand(
                streamsLeft
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showLimitedStreamManagementToast(streamsLeft)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest channel list is kept for views attaching later.
     */
    override fun updateChannels(channels: List<Channel>) {
        val command: ViewCommand<IEpgView> = UpdateChannelsCommand(channels)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.updateChannels(channels)
        mViewCommands.afterApply(command)
    }

    override fun showLockedViews(data: Channel) {
        val command: ViewCommand<IEpgView> = ShowLockedViewsCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showLockedViews(data)
        mViewCommands.afterApply(command)
    }

    /**
     * Wraps the option in HideProgressOnPurchaseButtonsCommand, whose apply calls
     * setSecondaryOption on each view.
     */
    override fun setSecondaryOption(option: PurchaseOption) {
        val command: ViewCommand<IEpgView> =
            HideProgressOnPurchaseButtonsCommand(option)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.setSecondaryOption(option)
        mViewCommands.afterApply(command)
    }

    override fun showBuyChannelScreen() {
        val command: ViewCommand<IEpgView> = ShowBuyChannelScreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showBuyChannelScreen()
        mViewCommands.afterApply(command)
    }

    override fun exitFromFullscreen() {
        val command: ViewCommand<IEpgView> = ExitFromFullscreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.exitFromFullscreen()
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy, unlike exitFromFullscreen: with no view attached this has no effect, now or
     * later.
     */
    override fun leaveFullscreenBeforeOpenNewScreen() {
        val command: ViewCommand<IEpgView> =
            LeaveFullscreenBeforeOpenNewScreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.leaveFullscreenBeforeOpenNewScreen()
        mViewCommands.afterApply(command)
    }

    override fun hideLimitedStreamManagement() {
        val command: ViewCommand<IEpgView> =
            HideLimitedStreamManagementCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideLimitedStreamManagement()
        mViewCommands.afterApply(command)
    }

    override fun showPurchaseError() {
        val command: ViewCommand<IEpgView> =
            ShowPurchaseErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPurchaseError()
        mViewCommands.afterApply(command)
    }

    override fun showSettings() {
        val command: ViewCommand<IEpgView> =
            ShowSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showSettings()
        mViewCommands.afterApply(command)
    }

    override fun hideSettings() {
        val command: ViewCommand<IEpgView> =
            HideSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideSettings()
        mViewCommands.afterApply(command)
    }

    override fun showPlaceholder() {
        val command: ViewCommand<IEpgView> =
            ShowPlaceholderCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPlaceholder()
        mViewCommands.afterApply(command)
    }

    override fun hidePlaceholder() {
        val command: ViewCommand<IEpgView> =
            HidePlaceholderCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hidePlaceholder()
        mViewCommands.afterApply(command)
    }

    override fun hideSkipNextButton() {
        val command: ViewCommand<IEpgView> =
            HideSkipNextButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideSkipNextButton()
        mViewCommands.afterApply(command)
    }

    override fun hideSkipPrevButton() {
        val command: ViewCommand<IEpgView> =
            HideSkipPrevButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideSkipPrevButton()
        mViewCommands.afterApply(command)
    }

    override fun showSkipNextButton() {
        val command: ViewCommand<IEpgView> =
            ShowSkipNextButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showSkipNextButton()
        mViewCommands.afterApply(command)
    }

    override fun showSkipPrevButton() {
        val command: ViewCommand<IEpgView> =
            ShowSkipPrevButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showSkipPrevButton()
        mViewCommands.afterApply(command)
    }

    /**
     * Error state of the list, stored under CHANNELS_LIST_STATE.
     */
    override fun showErrorOnChannelsList() {
        val command: ViewCommand<IEpgView> =
            ShowErrorOnChannelsListCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showErrorOnChannelsList()
        mViewCommands.afterApply(command)
    }

    override fun showProgressOnChannelsList() {
        val command: ViewCommand<IEpgView> =
            ShowProgressOnChannelsListCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showProgressOnChannelsList()
        mViewCommands.afterApply(command)
    }

    /**
     * Visibility, not content: stored under CHANNELS_LIST_VISIBILITY.
     */
    override fun showChannelsList() {
        val command: ViewCommand<IEpgView> =
            ShowChannelsListCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showChannelsList()
        mViewCommands.afterApply(command)
    }

    override fun hideChannelsList() {
        val command: ViewCommand<IEpgView> =
            HideChannelsListCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.hideChannelsList()
        mViewCommands.afterApply(command)
    }

    /**
     * Newest volume is kept for replay.
     */
    override fun updateVolumeViews(volumePercent: Float) {
        val command: ViewCommand<IEpgView> = UpdateVolumeViewsCommand(volumePercent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.updateVolumeViews(volumePercent)
        mViewCommands.afterApply(command)
    }

    override fun updateViewsAfterPurchase(data: Channel) {
        val command: ViewCommand<IEpgView> = UpdateViewsAfterPurchaseCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.updateViewsAfterPurchase(data)
        mViewCommands.afterApply(command)
    }

    /**
     * Not stored. Calling this every tick while detached adds nothing to the queue.
     */
    override fun updateLiveProgress(progress: Int) {
        val command: ViewCommand<IEpgView> = UpdateLiveProgressCommand(progress)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.updateLiveProgress(progress)
        mViewCommands.afterApply(command)
    }

    override fun onPinCodeValidationFailed() {
        val command: ViewCommand<IEpgView> = OnPinCodeValidationFailedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onPinCodeValidationFailed()
        mViewCommands.afterApply(command)
    }

    override fun onPlaybackStarted() {
        val command: ViewCommand<IEpgView> = OnPlaybackStartedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onPlaybackStarted()
        mViewCommands.afterApply(command)
    }

    override fun onPlaybackEnded() {
        val command: ViewCommand<IEpgView> = OnPlaybackEndedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onPlaybackEnded()
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the newest started flag, unlike onPlaybackStarted and onPlaybackEnded, which run once.
     */
    override fun onPlaybackStateChanged(isStarted: Boolean) {
        val command: ViewCommand<IEpgView> = OnPlaybackStateChangedCommand(isStarted)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.onPlaybackStateChanged(isStarted)
        mViewCommands.afterApply(command)
    }

    override fun showPreviewTimer() {
        val command: ViewCommand<IEpgView> = ShowPreviewTimerCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPreviewTimer()
        mViewCommands.afterApply(command)
    }

    override fun showPreviewViews() {
        val command: ViewCommand<IEpgView> = ShowPreviewViewsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showPreviewViews()
        mViewCommands.afterApply(command)
    }

    /**
     * Not stored. A login prompt sent while no view is attached is not shown later.
     */
    override fun showLoginRequiredNotification() {
        val command: ViewCommand<IEpgView> = ShowLoginRequiredNotificationCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views: Set<IEpgView> = mViews
        for (view: IEpgView in views) view.showLoginRequiredNotification()
        mViewCommands.afterApply(command)
    }
}
