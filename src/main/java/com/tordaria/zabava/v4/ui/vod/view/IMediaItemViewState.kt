/*
 * Queues and replays view commands for the media item screen. Each IMediaItemView method wraps its
 * arguments in an inner ViewCommand, passes it to mViewCommands.beforeApply so the command's
 * strategy can add, replace or ignore it in the queue, calls the same method on every view in
 * mViews, and then calls afterApply. When hasNotView() is true the method returns right after
 * beforeApply, so whatever the strategy put in the queue is all that remains. SkipStrategy
 * commands are lost, AddToEndSingleStrategy keeps only the newest command of each class, and
 * OneExecutionStateStrategy commands wait for the next view. For methods declared in
 * IMediaItemView, each command repeats the tag and strategy from that method's @StateStrategyType,
 * and its apply repeats the call, so a view that attaches later is brought up to date.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import ru.rt.video.app.common.ui.PurchaseOptionsData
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
 * Implements IMediaItemView while extending MvpViewState, so a presenter can call it in place of
 * the real view. The mViewCommands queue and the mViews set come from MvpViewState, and the open
 * inner command classes capture arguments for later replay.
 */
open class `IMediaItemView$$State` : MvpViewState<IMediaItemView>(), IMediaItemView {

    /**
     * SkipStrategy never adds the command to the queue, so exitFromFullscreen reaches only the
     * views attached when it is called. A view that attaches later never receives it.
     */
    open inner class ExitFromFullscreenCommand internal constructor() :
        ViewCommand<IMediaItemView>("exitFromFullscreen", SkipStrategy::class.java) {

        /**
         * Every apply is final, so replay always calls the matching view method with exactly the
         * stored arguments, and subclasses of these commands cannot change that dispatch.
         */
        final override fun apply(view: IMediaItemView) {
            view.exitFromFullscreen()
        }
    }

    /**
     * With OneExecutionStateStrategy the command is queued in beforeApply and removed in
     * afterApply. finish therefore runs once: on the views attached now, or otherwise on the first
     * view that attaches.
     */
    open inner class FinishCommand internal constructor() :
        ViewCommand<IMediaItemView>("finish", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.finish()
        }
    }

    /**
     * One-shot like FinishCommand, so a purchase error raised while hasNotView() is true is still
     * shown once to the next attached view instead of being dropped.
     */
    open inner class ShowPurchaseErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>("showPurchaseError", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showPurchaseError()
        }
    }

    /**
     * Uses the literal tag "PROGRESS_TAG", the same one as ShowProgressCommand, so hide and show
     * of the general progress indicator reach AddToEndSingleTagStrategy under a single tag.
     */
    open inner class HideProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideProgress()
        }
    }

    open inner class ShowProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showProgress()
        }
    }

    /**
     * The text is stored as given. Under SkipStrategy nothing is queued, so an error toast raised
     * when hasNotView() is true is discarded and is not shown on the next attach.
     */
    open inner class ShowErrorToastCommand internal constructor(@JvmField val text: CharSequence) :
        ViewCommand<IMediaItemView>("showErrorToast", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showErrorToast(this.text)
        }
    }

    /**
     * Behaves like ShowErrorToastCommand: an info toast is delivered only to views attached at
     * call time.
     */
    open inner class ShowInfoToastCommand internal constructor(@JvmField val text: CharSequence) :
        ViewCommand<IMediaItemView>("showInfoToast", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showInfoToast(this.text)
        }
    }

    open inner class LeaveFullscreenBeforeOpenNewScreenCommand internal constructor() :
        ViewCommand<IMediaItemView>("leaveFullscreenBeforeOpenNewScreen", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.leaveFullscreenBeforeOpenNewScreen()
        }
    }

    /**
     * SkipStrategy does not keep this command, so the PurchaseOptionsData goes straight to the
     * attached views and is not replayed to a view that attaches later.
     */
    open inner class ShowPurchaseOptionsFragmentCommand internal constructor(@JvmField val data: PurchaseOptionsData) :
        ViewCommand<IMediaItemView>("showPurchaseOptionsFragment", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showPurchaseOptionsFragment(this.data)
        }
    }

    /**
     * Built with the same SALE_SCREEN tag and strategy as ShowSaleScreenCommand, so the sale
     * screen's shown and hidden states are handled by AddToEndSingleTagStrategy under one tag.
     */
    open inner class HideSaleScreenCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SALE_SCREEN, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideSaleScreen()
        }
    }

    open inner class ShowSaleScreenCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SALE_SCREEN, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showSaleScreen()
        }
    }

    /**
     * Both this command and SaveCurrentProgressCommand are one-shot and have different classes. A
     * save followed by a clear while hasNotView() is true leaves both queued, and they replay in
     * that order.
     */
    open inner class ClearCurrentProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>("clearCurrentProgress", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.clearCurrentProgress()
        }
    }

    open inner class SaveCurrentProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>("saveCurrentProgress", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.saveCurrentProgress()
        }
    }

    /**
     * The SKIP_PREV_BUTTON tag is shared with HideSkipPrevButtonCommand. The skip-next pair uses
     * its own SKIP_NEXT_BUTTON tag, so the two buttons do not share a tag.
     */
    open inner class ShowSkipPrevButtonCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SKIP_PREV_BUTTON, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showSkipPrevButton()
        }
    }

    open inner class ShowSkipNextButtonCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SKIP_NEXT_BUTTON, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showSkipNextButton()
        }
    }

    open inner class HideSkipPrevButtonCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SKIP_PREV_BUTTON, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideSkipPrevButton()
        }
    }

    open inner class HideSkipNextButtonCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SKIP_NEXT_BUTTON, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideSkipNextButton()
        }
    }

    /**
     * The Intent reference stays in the queue until a view attaches, and it is started once there
     * because the strategy is OneExecutionStateStrategy.
     */
    open inner class StartIntentCommand internal constructor(@JvmField val intent: Intent) :
        ViewCommand<IMediaItemView>("startIntent", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.startIntent(this.intent)
        }
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class. If setPlayerAnalytic(item, 100) and
     * then (item, 250) are called while hasNotView() is true, only the second command stays, at
     * the end of the queue.
     */
    open inner class SetPlayerAnalyticCommand internal constructor(
        @JvmField val info: MediaItemFullInfo,
        @JvmField val position: Int
    ) : ViewCommand<IMediaItemView>("setPlayerAnalytic", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.setPlayerAnalytic(this.info, this.position)
        }
    }

    open inner class HideQualitySelectorCommand internal constructor() :
        ViewCommand<IMediaItemView>("hideQualitySelector", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideQualitySelector()
        }
    }

    open inner class ShowQualitySelectorCommand internal constructor(@JvmField val assets: List<Asset>) :
        ViewCommand<IMediaItemView>("showQualitySelector", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showQualitySelector(this.assets)
        }
    }

    /**
     * The lambda is stored as it is, so everything it captures stays reachable while the command
     * waits in the queue for a view.
     */
    open inner class DoDownloadUIActionCommand internal constructor(@JvmField val action: () -> Unit) :
        ViewCommand<IMediaItemView>("doDownloadUIAction", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.doDownloadUIAction(this.action)
        }
    }

    /**
     * The dialog is only offered to views attached at call time. Because SkipStrategy queues
     * nothing, the media item and asset list are not kept.
     */
    open inner class ShowDownloadDialogCommand internal constructor(
        @JvmField val info: MediaItemFullInfo,
        @JvmField val list: List<OfflineAsset>
    ) : ViewCommand<IMediaItemView>("showDownloadDialog", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showDownloadDialog(this.info, this.list)
        }
    }

    /**
     * Replacement is by class, not by asset. An update for asset A followed by one for asset B
     * while hasNotView() is true leaves only B's command, so a reattached view replays just the
     * latest asset update.
     */
    open inner class UpdateOfflineLoadingStateCommand internal constructor(@JvmField val asset: OfflineAsset) :
        ViewCommand<IMediaItemView>("updateOfflineLoadingState", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.updateOfflineLoadingState(this.asset)
        }
    }

    /**
     * The Float is passed through unchanged, and only the newest volume value survives in the
     * queue.
     */
    open inner class UpdateVolumeViewsCommand internal constructor(@JvmField val adjustType: Float) :
        ViewCommand<IMediaItemView>("updateVolumeViews", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.updateVolumeViews(this.adjustType)
        }
    }

    /**
     * Only the last position update is kept for replay. Earlier positions sent while hasNotView()
     * is true are replaced, not accumulated.
     */
    open inner class ProcessMediaPositionChangedCommand internal constructor(
        @JvmField val updatedMediaPositionData: UpdatedMediaPositionData
    ) : ViewCommand<IMediaItemView>("processMediaPositionChanged", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.processMediaPositionChanged(this.updatedMediaPositionData)
        }
    }

    /**
     * Holds the same ArrayList instance the caller passed, not a copy. Changes the caller makes to
     * that list later are what a replaying view will see.
     */
    open inner class UpdatePurchaseButtonCommand internal constructor(
        @JvmField val watchOptions: ArrayList<PurchaseOption>
    ) : ViewCommand<IMediaItemView>("updatePurchaseButton", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.updatePurchaseButton(this.watchOptions)
        }
    }

    /**
     * With AddToEndSingleStrategy, startPlayer(item, null, 1200, true) followed by
     * startPlayer(item, null, 3400, false) while hasNotView() is true leaves one command. A view
     * that attaches starts at 3400 without autoplay.
     */
    open inner class StartPlayerCommand internal constructor(
        @JvmField val mediaItem: MediaItemFullInfo,
        @JvmField val offlineTarget: OfflineTarget?,
        @JvmField val contentPosition: Int,
        @JvmField val autoPlay: Boolean
    ) : ViewCommand<IMediaItemView>("startPlayer", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.startPlayer(this.mediaItem, this.offlineTarget, this.contentPosition, this.autoPlay)
        }
    }

    /**
     * The MAIN_STATE tag is shared with no other command here, so this is the only command that
     * AddToEndSingleTagStrategy sees under that tag.
     */
    open inner class ShowMediaItemDataCommand internal constructor(
        @JvmField val data: MediaItemData,
        @JvmField val related: List<SeasonWithEpisodes>,
        @JvmField val offlineAssets: List<OfflineAsset>,
        @JvmField val initialPosition: Int
    ) : ViewCommand<IMediaItemView>(IMediaItemView.MAIN_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showMediaItemData(this.data, this.related, this.offlineAssets, this.initialPosition)
        }
    }

    /**
     * Keeps only the latest aspect ratio mode, so a reattached view receives the one most recently
     * set.
     */
    open inner class SetPlayerAspectRatioCommand internal constructor(@JvmField val aspectRatioMode: AspectRatioMode) :
        ViewCommand<IMediaItemView>("setPlayerAspectRatio", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.setPlayerAspectRatio(this.aspectRatioMode)
        }
    }

    /**
     * Under SkipStrategy, an episode switch requested while hasNotView() is true is lost and is
     * not replayed later.
     */
    open inner class PlayNextEpisodeCommand internal constructor(@JvmField val episode: Episode) :
        ViewCommand<IMediaItemView>("playNextEpisode", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.playNextEpisode(this.episode)
        }
    }

    /**
     * Uses the same PLAYER_PROGRESS_BAR tag as ShowPlayerProgressCommand. This tag is separate
     * from "PROGRESS_TAG", which the general showProgress and hideProgress use.
     */
    open inner class HidePlayerProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.PLAYER_PROGRESS_BAR, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hidePlayerProgress()
        }
    }

    open inner class ShowPlayerProgressCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.PLAYER_PROGRESS_BAR, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showPlayerProgress()
        }
    }

    /**
     * No hide counterpart exists, so once showContentViews has been called, this command stays
     * queued and is replayed to each view that attaches.
     */
    open inner class ShowContentViewsCommand internal constructor() :
        ViewCommand<IMediaItemView>("showContentViews", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showContentViews()
        }
    }

    /**
     * Stores wasInPlayingState for replay and shares the PLAYBACK_STATE tag with
     * StartPlaybackCommand, so pause and start reach AddToEndSingleTagStrategy under one tag.
     */
    open inner class PausePlaybackCommand internal constructor(@JvmField val wasInPlayingState: Boolean) :
        ViewCommand<IMediaItemView>(IMediaItemView.PLAYBACK_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.pausePlayback(this.wasInPlayingState)
        }
    }

    open inner class StartPlaybackCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.PLAYBACK_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.startPlayback()
        }
    }

    /**
     * Nothing is queued, so a player reset goes only to views attached when the exception is
     * handled.
     */
    open inner class ResetPlayerAfterExceptionCommand internal constructor() :
        ViewCommand<IMediaItemView>("resetPlayerAfterException", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.resetPlayerAfterException()
        }
    }

    /**
     * ShowPlayerErrorCommand and HidePlayerErrorCommand are both one-shot and have different
     * classes. A show followed by a hide while hasNotView() is true replays as show, then hide,
     * and both commands are then removed.
     */
    open inner class ShowPlayerErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>("showPlayerError", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showPlayerError()
        }
    }

    /**
     * Only views attached at call time are rewound, because SkipStrategy leaves no trace in the
     * queue.
     */
    open inner class RewindToStartAndStopCommand internal constructor() :
        ViewCommand<IMediaItemView>("rewindToStartAndStop", SkipStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.rewindToStartAndStop()
        }
    }

    /**
     * The newest favorite flag wins. A call with true and then one with false while hasNotView()
     * is true leaves one command, so the view is told false.
     */
    open inner class NotifyFavoritesChangedCommand internal constructor(@JvmField val isFavorite: Boolean) :
        ViewCommand<IMediaItemView>("notifyFavoritesChanged", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.notifyFavoritesChanged(this.isFavorite)
        }
    }

    open inner class HidePlayerErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>("hidePlayerError", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hidePlayerError()
        }
    }

    /**
     * Queued and removed like ShowPlayerErrorCommand, but as a separate class, so both kinds of
     * player error can wait in the queue at the same time.
     */
    open inner class ShowPlayerVmxErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>("showPlayerVmxError", OneExecutionStateStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showPlayerVmxError()
        }
    }

    /**
     * Shares the ERROR tag with ShowErrorCommand, so the error screen's shown and hidden states
     * are handled under one tag.
     */
    open inner class HideErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.ERROR, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideError()
        }
    }

    open inner class ShowErrorCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.ERROR, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showError()
        }
    }

    /**
     * Both settings commands are built with the SETTINGS_STATE tag and AddToEndSingleTagStrategy.
     */
    open inner class HideSettingsCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SETTINGS_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideSettings()
        }
    }

    open inner class ShowSettingsCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.SETTINGS_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showSettings()
        }
    }

    /**
     * The placeholder show and hide commands both use PLACEHOLDER_STATE.
     */
    open inner class HideVideoPlaceholderCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.PLACEHOLDER_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.hideVideoPlaceholder()
        }
    }

    open inner class ShowVideoPlaceholderCommand internal constructor() :
        ViewCommand<IMediaItemView>(IMediaItemView.PLACEHOLDER_STATE, AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.showVideoPlaceholder()
        }
    }

    /**
     * apply calls setPrimaryOption, whatever the class name says. The command shares
     * "PURCHASE_BUTTONS_TAG" with HideProgressOnPurchaseButtonsCommand, which carries
     * setSecondaryOption.
     */
    open inner class ShowProgressOnPurchaseButtonsCommand internal constructor(@JvmField val option: PurchaseOption) :
        ViewCommand<IMediaItemView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.setPrimaryOption(this.option)
        }
    }

    /**
     * apply calls setSecondaryOption with the stored PurchaseOption.
     */
    open inner class HideProgressOnPurchaseButtonsCommand internal constructor(@JvmField val option: PurchaseOption) :
        ViewCommand<IMediaItemView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IMediaItemView) {
            view.setSecondaryOption(this.option)
        }
    }

    /**
     * Every override below follows these same steps: build the command, call beforeApply, return
     * if hasNotView(), call each view directly, then call afterApply.
     */
    final override fun clearCurrentProgress() {

        val clearCurrentProgress = ClearCurrentProgressCommand()
        // beforeApply runs first, so the strategy records the command even when no view will
        // receive it now. This is what makes a later replay possible.
        mViewCommands.beforeApply(clearCurrentProgress)

        // The early return also skips afterApply. For this one-shot command that means it stays
        // queued until a view attaches and the replay runs it.
        if (hasNotView()) {
            return
        }

        // Each attached view gets a direct method call with the original arguments, not
        // command.apply, so the result is the same as what replay produces.
        for (mediaItemView in mViews) {
            mediaItemView.clearCurrentProgress()
        }

        // afterApply runs only after every view has been called. For OneExecutionStateStrategy
        // this is the step that removes the command so it does not repeat.
        mViewCommands.afterApply(clearCurrentProgress)
    }

    /**
     * Paired with clearCurrentProgress: both are one-shot, so the queue keeps their relative order
     * when calls are made while hasNotView() is true.
     */
    final override fun saveCurrentProgress() {
        val saveCurrentProgress = SaveCurrentProgressCommand()
        mViewCommands.beforeApply(saveCurrentProgress)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.saveCurrentProgress()
        }

        mViewCommands.afterApply(saveCurrentProgress)
    }

    /**
     * If no view is attached, the intent waits in the queue. Otherwise each attached view starts
     * it and afterApply drops the command.
     */
    final override fun startIntent(intent: Intent) {
        val startIntent = StartIntentCommand(intent)
        mViewCommands.beforeApply(startIntent)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.startIntent(intent)
        }

        mViewCommands.afterApply(startIntent)
    }

    final override fun setPlayerAspectRatio(aspectRatioMode: AspectRatioMode) {
        val setPlayerAspectRatio = SetPlayerAspectRatioCommand(aspectRatioMode)
        mViewCommands.beforeApply(setPlayerAspectRatio)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.setPlayerAspectRatio(aspectRatioMode)
        }

        mViewCommands.afterApply(setPlayerAspectRatio)
    }

    /**
     * showInfoToast is not declared in IMediaItemView itself. It still gets the same SkipStrategy
     * command and dispatch as the other methods.
     */
    final override fun showInfoToast(message: CharSequence) {
        val showInfoToast = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(showInfoToast)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showInfoToast(message)
        }

        mViewCommands.afterApply(showInfoToast)
    }

    /**
     * Passes the caller's list to the views and into the command unchanged.
     */
    final override fun updatePurchaseButton(watchOptions: ArrayList<PurchaseOption>) {
        val updatePurchaseButton = UpdatePurchaseButtonCommand(watchOptions)
        mViewCommands.beforeApply(updatePurchaseButton)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.updatePurchaseButton(watchOptions)
        }

        mViewCommands.afterApply(updatePurchaseButton)
    }

    /**
     * SkipStrategy adds nothing in beforeApply, so when hasNotView() is true this call has no
     * effect at all.
     */
    final override fun showQualitySelector(assets: List<Asset>) {
        val showQualitySelector = ShowQualitySelectorCommand(assets)
        mViewCommands.beforeApply(showQualitySelector)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showQualitySelector(assets)
        }

        mViewCommands.afterApply(showQualitySelector)
    }

    /**
     * One-shot. With no view attached, apiAction stays queued and runs once when a view attaches;
     * views that attach after that do not run it again.
     */
    final override fun doDownloadUIAction(apiAction: () -> Unit) {
        val doDownloadUIAction = DoDownloadUIActionCommand(apiAction)
        mViewCommands.beforeApply(doDownloadUIAction)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.doDownloadUIAction(apiAction)
        }

        mViewCommands.afterApply(doDownloadUIAction)
    }

    /**
     * The purchase options screen opens only on views attached now. Nothing is kept for later
     * views.
     */
    final override fun showPurchaseOptionsFragment(purchaseOptionsData: PurchaseOptionsData) {
        val showPurchaseOptionsFragment = ShowPurchaseOptionsFragmentCommand(purchaseOptionsData)
        mViewCommands.beforeApply(showPurchaseOptionsFragment)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showPurchaseOptionsFragment(purchaseOptionsData)
        }

        mViewCommands.afterApply(showPurchaseOptionsFragment)
    }

    /**
     * Each call replaces any queued offline state update before it reaches the views.
     */
    final override fun updateOfflineLoadingState(asset: OfflineAsset) {
        val updateOfflineLoadingState = UpdateOfflineLoadingStateCommand(asset)
        mViewCommands.beforeApply(updateOfflineLoadingState)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.updateOfflineLoadingState(asset)
        }

        mViewCommands.afterApply(updateOfflineLoadingState)
    }

    final override fun showMediaItemData(
        data: MediaItemData,
        related: List<SeasonWithEpisodes>,
        offlineAssets: List<OfflineAsset>,
        initialPosition: Int
    ) {
        // The command records the position together with the data, so a view that attaches later
        // is shown the same initialPosition as the views attached now.
        val showMediaItemData = ShowMediaItemDataCommand(data, related, offlineAssets, initialPosition)
        mViewCommands.beforeApply(showMediaItemData)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showMediaItemData(data, related, offlineAssets, initialPosition)
        }

        mViewCommands.afterApply(showMediaItemData)
    }

    /**
     * When hasNotView() is true, the episode request is dropped after a no-op beforeApply.
     */
    final override fun playNextEpisode(episode: Episode) {
        val playNextEpisode = PlayNextEpisodeCommand(episode)
        mViewCommands.beforeApply(playNextEpisode)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.playNextEpisode(episode)
        }

        mViewCommands.afterApply(playNextEpisode)
    }

    /**
     * playerTimeCode goes into the command's position field and is replayed under that name.
     */
    final override fun setPlayerAnalytic(mediaItem: MediaItemFullInfo, playerTimeCode: Int) {
        val setPlayerAnalytic = SetPlayerAnalyticCommand(mediaItem, playerTimeCode)
        mViewCommands.beforeApply(setPlayerAnalytic)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.setPlayerAnalytic(mediaItem, playerTimeCode)
        }

        mViewCommands.afterApply(setPlayerAnalytic)
    }

    final override fun startPlayer(
        mediaItem: MediaItemFullInfo,
        offlineTarget: OfflineTarget?,
        contentPosition: Int,
        autoPlay: Boolean
    ) {
        // The offlineTarget may be null, and it is stored and forwarded as null unchanged.
        val startPlayer = StartPlayerCommand(mediaItem, offlineTarget, contentPosition, autoPlay)
        mViewCommands.beforeApply(startPlayer)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.startPlayer(mediaItem, offlineTarget, contentPosition, autoPlay)
        }

        mViewCommands.afterApply(startPlayer)
    }

    /**
     * When hasNotView() is true, nothing happens and the dialog request is not kept.
     */
    final override fun showDownloadDialog(mediaItem: MediaItemFullInfo, assets: List<OfflineAsset>) {
        val showDownloadDialog = ShowDownloadDialogCommand(mediaItem, assets)
        mViewCommands.beforeApply(showDownloadDialog)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showDownloadDialog(mediaItem, assets)
        }

        mViewCommands.afterApply(showDownloadDialog)
    }

    /**
     * The data object is shared between the queued command and the views, with no copy taken.
     */
    final override fun processMediaPositionChanged(updatedMediaPositionData: UpdatedMediaPositionData) {
        val processMediaPositionChanged = ProcessMediaPositionChangedCommand(updatedMediaPositionData)
        mViewCommands.beforeApply(processMediaPositionChanged)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.processMediaPositionChanged(updatedMediaPositionData)
        }

        mViewCommands.afterApply(processMediaPositionChanged)
    }

    /**
     * The stored flag replaces any earlier NotifyFavoritesChangedCommand in the queue.
     */
    final override fun notifyFavoritesChanged(isFavorite: Boolean) {
        val notifyFavoritesChanged = NotifyFavoritesChangedCommand(isFavorite)
        mViewCommands.beforeApply(notifyFavoritesChanged)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.notifyFavoritesChanged(isFavorite)
        }

        mViewCommands.afterApply(notifyFavoritesChanged)
    }

    /**
     * ShowProgressCommand is built with "PROGRESS_TAG" rather than a constant from IMediaItemView,
     * and hideProgress uses the same literal.
     */
    final override fun showProgress() {
        val showProgress = ShowProgressCommand()
        mViewCommands.beforeApply(showProgress)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showProgress()
        }

        mViewCommands.afterApply(showProgress)
    }

    final override fun hideProgress() {
        val hideProgress = HideProgressCommand()
        mViewCommands.beforeApply(hideProgress)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideProgress()
        }

        mViewCommands.afterApply(hideProgress)
    }

    /**
     * Each attached view receives the same Float that ends up in the queue.
     */
    final override fun updateVolumeViews(adjustType: Float) {
        val updateVolumeViews = UpdateVolumeViewsCommand(adjustType)
        mViewCommands.beforeApply(updateVolumeViews)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.updateVolumeViews(adjustType)
        }

        mViewCommands.afterApply(updateVolumeViews)
    }

    /**
     * The call is not lost when hasNotView() is true: it waits in the queue and shows the error
     * once to the next view.
     */
    final override fun showPlayerVmxError() {
        val showPlayerVmxError = ShowPlayerVmxErrorCommand()
        mViewCommands.beforeApply(showPlayerVmxError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showPlayerVmxError()
        }

        mViewCommands.afterApply(showPlayerVmxError)
    }

    /**
     * hidePlayerError is one-shot, so it does not stay queued to hide errors on views that attach
     * later.
     */
    final override fun hidePlayerError() {
        val hidePlayerError = HidePlayerErrorCommand()
        mViewCommands.beforeApply(hidePlayerError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hidePlayerError()
        }

        mViewCommands.afterApply(hidePlayerError)
    }

    /**
     * Unlike the player error methods, this reset uses SkipStrategy and has no effect when no
     * views are attached.
     */
    final override fun resetPlayerAfterException() {
        val resetPlayerAfterException = ResetPlayerAfterExceptionCommand()
        mViewCommands.beforeApply(resetPlayerAfterException)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.resetPlayerAfterException()
        }

        mViewCommands.afterApply(resetPlayerAfterException)
    }

    /**
     * AddToEndSingleStrategy keeps this command after dispatch, so later views replay it too.
     */
    final override fun showContentViews() {
        val showContentViews = ShowContentViewsCommand()
        mViewCommands.beforeApply(showContentViews)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showContentViews()
        }

        mViewCommands.afterApply(showContentViews)
    }

    /**
     * Placeholder visibility goes through the PLACEHOLDER_STATE tag, shared with
     * hideVideoPlaceholder below.
     */
    final override fun showVideoPlaceholder() {
        val showVideoPlaceholder = ShowVideoPlaceholderCommand()
        mViewCommands.beforeApply(showVideoPlaceholder)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showVideoPlaceholder()
        }

        mViewCommands.afterApply(showVideoPlaceholder)
    }

    final override fun hideVideoPlaceholder() {
        val hideVideoPlaceholder = HideVideoPlaceholderCommand()
        mViewCommands.beforeApply(hideVideoPlaceholder)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideVideoPlaceholder()
        }

        mViewCommands.afterApply(hideVideoPlaceholder)
    }

    /**
     * showSettings and hideSettings both build commands tagged SETTINGS_STATE.
     */
    final override fun showSettings() {
        val showSettings = ShowSettingsCommand()
        mViewCommands.beforeApply(showSettings)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showSettings()
        }

        mViewCommands.afterApply(showSettings)
    }

    final override fun hideSettings() {
        val hideSettings = HideSettingsCommand()
        mViewCommands.beforeApply(hideSettings)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideSettings()
        }

        mViewCommands.afterApply(hideSettings)
    }

    /**
     * showError and hideError both use the ERROR tag, distinct from the one-shot player error
     * commands.
     */
    final override fun showError() {
        val showError = ShowErrorCommand()
        mViewCommands.beforeApply(showError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showError()
        }

        mViewCommands.afterApply(showError)
    }

    final override fun hideError() {
        val hideError = HideErrorCommand()
        mViewCommands.beforeApply(hideError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideError()
        }

        mViewCommands.afterApply(hideError)
    }

    /**
     * showSaleScreen and hideSaleScreen share the SALE_SCREEN tag.
     */
    final override fun showSaleScreen() {
        val showSaleScreen = ShowSaleScreenCommand()
        mViewCommands.beforeApply(showSaleScreen)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showSaleScreen()
        }

        mViewCommands.afterApply(showSaleScreen)
    }

    final override fun hideSaleScreen() {
        val hideSaleScreen = HideSaleScreenCommand()
        mViewCommands.beforeApply(hideSaleScreen)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideSaleScreen()
        }

        mViewCommands.afterApply(hideSaleScreen)
    }

    /**
     * Each skip button has its own tag, so showing the previous button does not share a tag with
     * next-button commands.
     */
    final override fun showSkipPrevButton() {
        val showSkipPrevButton = ShowSkipPrevButtonCommand()
        mViewCommands.beforeApply(showSkipPrevButton)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showSkipPrevButton()
        }

        mViewCommands.afterApply(showSkipPrevButton)
    }

    final override fun hideSkipPrevButton() {
        val hideSkipPrevButton = HideSkipPrevButtonCommand()
        mViewCommands.beforeApply(hideSkipPrevButton)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideSkipPrevButton()
        }

        mViewCommands.afterApply(hideSkipPrevButton)
    }

    final override fun showSkipNextButton() {
        val showSkipNextButton = ShowSkipNextButtonCommand()
        mViewCommands.beforeApply(showSkipNextButton)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showSkipNextButton()
        }

        mViewCommands.afterApply(showSkipNextButton)
    }

    final override fun hideSkipNextButton() {
        val hideSkipNextButton = HideSkipNextButtonCommand()
        mViewCommands.beforeApply(hideSkipNextButton)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideSkipNextButton()
        }

        mViewCommands.afterApply(hideSkipNextButton)
    }

    /**
     * When hasNotView() is true, the selector hide request is dropped, like showQualitySelector.
     */
    final override fun hideQualitySelector() {
        val hideQualitySelector = HideQualitySelectorCommand()
        mViewCommands.beforeApply(hideQualitySelector)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hideQualitySelector()
        }

        mViewCommands.afterApply(hideQualitySelector)
    }

    /**
     * rewindToStartAndStop is delivered only to views attached right now.
     */
    final override fun rewindToStartAndStop() {
        val rewindToStartAndStop = RewindToStartAndStopCommand()
        mViewCommands.beforeApply(rewindToStartAndStop)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.rewindToStartAndStop()
        }

        mViewCommands.afterApply(rewindToStartAndStop)
    }

    /**
     * startPlayback and pausePlayback both go through the PLAYBACK_STATE tag.
     */
    final override fun startPlayback() {
        val startPlayback = StartPlaybackCommand()
        mViewCommands.beforeApply(startPlayback)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.startPlayback()
        }

        mViewCommands.afterApply(startPlayback)
    }

    /**
     * wasInPlayingState is stored in the command, so a replaying view receives the same flag.
     */
    final override fun pausePlayback(wasInPlayingState: Boolean) {
        val pausePlayback = PausePlaybackCommand(wasInPlayingState)
        mViewCommands.beforeApply(pausePlayback)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.pausePlayback(wasInPlayingState)
        }

        mViewCommands.afterApply(pausePlayback)
    }

    /**
     * Player buffering progress uses PLAYER_PROGRESS_BAR, kept apart from the screen-level
     * "PROGRESS_TAG".
     */
    final override fun showPlayerProgress() {
        val showPlayerProgress = ShowPlayerProgressCommand()
        mViewCommands.beforeApply(showPlayerProgress)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showPlayerProgress()
        }

        mViewCommands.afterApply(showPlayerProgress)
    }

    final override fun hidePlayerProgress() {
        val hidePlayerProgress = HidePlayerProgressCommand()
        mViewCommands.beforeApply(hidePlayerProgress)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.hidePlayerProgress()
        }

        mViewCommands.afterApply(hidePlayerProgress)
    }

    /**
     * One-shot: queued when hasNotView() is true, then shown once and removed.
     */
    final override fun showPlayerError() {
        val showPlayerError = ShowPlayerErrorCommand()
        mViewCommands.beforeApply(showPlayerError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showPlayerError()
        }

        mViewCommands.afterApply(showPlayerError)
    }

    /**
     * showErrorToast is handled with SkipStrategy, so the message is shown only if some view is
     * attached.
     */
    final override fun showErrorToast(message: CharSequence) {
        val showErrorToast = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(showErrorToast)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showErrorToast(message)
        }

        mViewCommands.afterApply(showErrorToast)
    }

    final override fun showPurchaseError() {
        val showPurchaseError = ShowPurchaseErrorCommand()
        mViewCommands.beforeApply(showPurchaseError)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.showPurchaseError()
        }

        mViewCommands.afterApply(showPurchaseError)
    }

    /**
     * finish goes to every attached view, or it is queued once for the next view when hasNotView()
     * is true.
     */
    final override fun finish() {
        val finish = FinishCommand()
        mViewCommands.beforeApply(finish)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.finish()
        }

        mViewCommands.afterApply(finish)
    }

    /**
     * Wraps the option in ShowProgressOnPurchaseButtonsCommand, whose apply calls setPrimaryOption
     * again on replay.
     */
    final override fun setPrimaryOption(purchaseOption: PurchaseOption) {
        val showProgressOnPurchaseButtons = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(showProgressOnPurchaseButtons)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.setPrimaryOption(purchaseOption)
        }

        mViewCommands.afterApply(showProgressOnPurchaseButtons)
    }

    /**
     * The matching command, HideProgressOnPurchaseButtonsCommand, replays setSecondaryOption under
     * "PURCHASE_BUTTONS_TAG".
     */
    final override fun setSecondaryOption(purchaseOption: PurchaseOption) {
        val hideProgressOnPurchaseButtons = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(hideProgressOnPurchaseButtons)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.setSecondaryOption(purchaseOption)
        }

        mViewCommands.afterApply(hideProgressOnPurchaseButtons)
    }

    /**
     * Nothing is queued, so only views attached now leave fullscreen before the new screen opens.
     */
    final override fun leaveFullscreenBeforeOpenNewScreen() {
        val leaveFullscreenBeforeOpenNewScreen = LeaveFullscreenBeforeOpenNewScreenCommand()
        mViewCommands.beforeApply(leaveFullscreenBeforeOpenNewScreen)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.leaveFullscreenBeforeOpenNewScreen()
        }

        mViewCommands.afterApply(leaveFullscreenBeforeOpenNewScreen)
    }

    /**
     * exitFromFullscreen has the same SkipStrategy behaviour: it reaches only the current views
     * and is never replayed.
     */
    final override fun exitFromFullscreen() {
        val exitFromFullscreen = ExitFromFullscreenCommand()
        mViewCommands.beforeApply(exitFromFullscreen)

        if (hasNotView()) {
            return
        }

        for (mediaItemView in mViews) {
            mediaItemView.exitFromFullscreen()
        }

        mViewCommands.afterApply(exitFromFullscreen)
    }
}
