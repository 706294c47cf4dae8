/*
 * Records every call the presenter makes on the offline player view as a command and forwards it
 * to the attached views, so that a view attaching later can be brought up to the current screen
 * state. Each interface method follows the same sequence: build a command, pass it to
 * mViewCommands.beforeApply, stop if hasNotView() is true, call the method on every view in
 * mViews, then pass the command to afterApply. The strategy class given to each command decides
 * whether it stays queued for replay or is dropped after one delivery. Show and hide pairs share a
 * tag string, so a tag-based strategy can treat them as one slot.
 */
package com.tordaria.zabava.v4.ui.vod.offline.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * mViews and mViewCommands come from MvpViewState and are shared by every method here; the order
 * of the calls into the command queue is what the strategies rely on.
 */
class `IOfflinePlayerView$$State` : MvpViewState<IOfflinePlayerView>(), IOfflinePlayerView {


    /**
     * Uses AddToEndSingleStrategy, so the queue keeps only the newest playOffline. For example,
     * playOffline(a, 0) and then playOffline(a, 5000) while detached leave one command, and it
     * replays at position 5000.
     */
    override fun playOffline(asset: OfflineAsset, position: Long) {
        val command = PlayOfflineCommand(asset, position)
        // This must run before the view check, because queuing the command is what lets a view
        // that is detached now receive it when it attaches.
        mViewCommands.beforeApply(command)
        // When there is no view, both the loop and afterApply are skipped, and the queue is left
        // exactly as beforeApply set it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.playOffline(asset, position)
        }

        // For OneExecutionStateStrategy commands this is the step that takes the command back out
        // of the queue, so they are not replayed after they have been delivered once.
        mViewCommands.afterApply(command)
    }

    /**
     * The interface names this parameter pause; here it is paused. Only the latest pause state is
     * kept for replay.
     */
    override fun pausePlayback(paused: Boolean) {
        val command = PausePlaybackCommand(paused)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.pausePlayback(paused)
        }

        mViewCommands.afterApply(command)
    }

    override fun showContentUnavailableDialog() {
        val command = ShowContentUnavailableDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContentUnavailableDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot strategy, so the corrupt-files error is delivered once and is not shown
     * again when the view is recreated.
     */
    override fun showCorruptFilesError() {
        val command = ShowCorruptFilesErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showCorruptFilesError()
        }

        mViewCommands.afterApply(command)

    }

    override fun setPlayerAspectRatio(playerViewMode: AspectRatioMode) {
        val command = SetPlayerAspectRatioCommand(playerViewMode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPlayerAspectRatio(playerViewMode)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMediaItemData(asset: OfflineAsset) {
        val command = ShowMediaItemDataCommand(asset)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMediaItemData(asset)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showPlayerError and hidePlayerError are one-shot and queued separately. If a show and
     * then a hide arrive while detached, both are delivered in that order on attach, and the hide
     * does not cancel the show.
     */
    override fun showPlayerError(errorMessage: String) {
        val command = ShowPlayerErrorCommand(errorMessage)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPlayerError(errorMessage)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePlayerError() {
        val command = HidePlayerErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hidePlayerError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "PLAYER_PROGRESS_BAR" with HidePlayerProgressCommand, so the two
     * compete for the same tagged slot.
     */
    override fun showPlayerProgress() {
        val command = ShowPlayerProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPlayerProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePlayerProgress() {
        val command = HidePlayerProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hidePlayerProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "SETTINGS_STATE" with ShowSettingsCommand.
     */
    override fun hideSettings() {
        val command = HideSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideSettings()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSettings() {
        val command = ShowSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSettings()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Exit is one-shot, so a view that attaches after the exit has been delivered will not be
     * closed again.
     */
    override fun exit() {
        val command = ExitCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.exit()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because this dialog uses AddToEndSingleStrategy, its command stays in the queue after it
     * runs, and the dialog is shown again each time a view attaches.
     */
    inner class ShowContentUnavailableDialogCommand : ViewCommand<IOfflinePlayerView>(
        "showContentUnavailableDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.showContentUnavailableDialog()
        }
    }

    /**
     * This command holds the asset and position it was created with, so a replay uses the values
     * from the latest call and not the current player position.
     */
    inner class PlayOfflineCommand(
        val asset: OfflineAsset,
        val position: Long
    ) : ViewCommand<IOfflinePlayerView>(
        "playOffline",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IOfflinePlayerView) {
            view.playOffline(asset, position)
        }

    }

    inner class PausePlaybackCommand(
        val paused: Boolean
    ) : ViewCommand<IOfflinePlayerView>(
        "pausePlayback",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IOfflinePlayerView) {
            view.pausePlayback(paused)
        }

    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply.
     */
    inner class ShowCorruptFilesErrorCommand : ViewCommand<IOfflinePlayerView>(
        "showCorruptFilesError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.showCorruptFilesError()
        }

    }

    inner class SetTitleCommand(val title: String) : ViewCommand<IOfflinePlayerView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.setTitle(title)
        }
    }

    /**
     * This command passes AddToEndSingleTagStrategy with its method name as the tag. No other
     * command here uses that tag.
     */
    inner class ShowMediaItemDataCommand(val asset: OfflineAsset) : ViewCommand<IOfflinePlayerView>(
        "showMediaItemData",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.showMediaItemData(asset)
        }
    }

    /**
     * The message string is captured when the call is made. If the command is delivered later, it
     * shows that same text.
     */
    inner class ShowPlayerErrorCommand(val errorMessage: String) :
        ViewCommand<IOfflinePlayerView>(
            "showPlayerError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IOfflinePlayerView) {
            view.showPlayerError(errorMessage)
        }
    }

    inner class HidePlayerErrorCommand : ViewCommand<IOfflinePlayerView>(
        "hidePlayerError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.hidePlayerError()
        }
    }

    /**
     * This is one-shot like the error commands, so it reaches at most one attach cycle.
     */
    inner class ExitCommand : ViewCommand<IOfflinePlayerView>(
        "exit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IOfflinePlayerView) {
            view.exit()
        }
    }

    /**
     * Only the tag, and not the method name, identifies this command to the tag strategy, and
     * HideSettingsCommand passes the same tag.
     */
    inner class ShowSettingsCommand :
        ViewCommand<IOfflinePlayerView>(
            "SETTINGS_STATE",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: IOfflinePlayerView) {
            view.showSettings()
        }

    }


    inner class HideSettingsCommand :
        ViewCommand<IOfflinePlayerView>(
            "SETTINGS_STATE",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: IOfflinePlayerView) {
            view.hideSettings()
        }

    }


    /**
     * This command uses the same "PLAYER_PROGRESS_BAR" tag as HidePlayerProgressCommand below.
     */
    inner class ShowPlayerProgressCommand :
        ViewCommand<IOfflinePlayerView>(
            "PLAYER_PROGRESS_BAR",
            AddToEndSingleTagStrategy::class.java
        ) {

        override fun apply(view: IOfflinePlayerView) {
            view.showPlayerProgress()
        }
    }


    inner class HidePlayerProgressCommand :
        ViewCommand<IOfflinePlayerView>(
            "PLAYER_PROGRESS_BAR",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: IOfflinePlayerView) {
            view.hidePlayerProgress()
        }

    }

    /**
     * The aspect ratio is stored under a different name than the method parameter. Only the newest
     * mode is kept, because of AddToEndSingleStrategy.
     */
    inner class SetPlayerAspectRatioCommand(val aspectRatioMode: AspectRatioMode) :
        ViewCommand<IOfflinePlayerView>(
            "setPlayerAspectRatio",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IOfflinePlayerView) {
            view.setPlayerAspectRatio(aspectRatioMode)
        }
    }

}
