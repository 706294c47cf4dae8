/*
 * Records each SeasonListView call as a command, so the presenter can drive the view whether or
 * not one is attached, and replays stored commands when a view attaches. Every method follows one
 * order: build the command, pass it to mViewCommands.beforeApply, stop if there is no view,
 * otherwise call each view in mViews, then call afterApply. Seasons, purchase options, the alert
 * confirmation and each progress method keep only their latest call. The selected episode is kept
 * until it has run once, and toasts are never kept.
 */
package com.tordaria.zabava.v4.ui.season.list.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season

class `SeasonListView$$State` : MvpViewState<SeasonListView>(), SeasonListView {
    /**
     * AddToEndSingleStrategy drops any earlier ShowSeasonsCommand, so a view attaching after
     * showSeasons(a, 0) and showSeasons(b, 2) receives only b with index 2.
     */
    inner class ShowSeasonsCommand(val seasons: List<Season>, val currentIndex: Int) : ViewCommand<SeasonListView>("showSeasons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.showSeasons(seasons, currentIndex)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply.
     * Since afterApply is skipped when no view is attached, an episode chosen while detached is
     * delivered once to the next view and then dropped.
     */
    inner class ShowSelectedEpisodeCommand(val episode: Episode) : ViewCommand<SeasonListView>("showSelectedEpisode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.showSelectedEpisode(episode)
        }
    }

    /**
     * Primary and secondary options use different command classes, so each keeps its own latest
     * value. A null option is stored and replayed like any other value.
     */
    inner class SetPrimaryOptionCommand(val option: PurchaseOption?) : ViewCommand<SeasonListView>("setPrimaryOption", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.setPrimaryOption(option)
        }
    }

    inner class SetSecondaryOptionCommand(val option: PurchaseOption?) : ViewCommand<SeasonListView>("setSecondaryOption", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.setSecondaryOption(option)
        }
    }

    /**
     * With AddToEndSingleStrategy this command stays in the queue after it runs, so every view
     * that attaches later also receives onAlertConfirm.
     */
    inner class OnAlertConfirmCommand() : ViewCommand<SeasonListView>("onAlertConfirm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.onAlertConfirm()
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<SeasonListView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<SeasonListView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.showInfoToast(message)
        }
    }

    /**
     * showProgress and hideProgress have separate names and classes, so each keeps its own latest
     * entry and both can sit in the queue. After showProgress, hideProgress, showProgress, the
     * queue holds hide then show, so a new view ends with progress shown.
     */
    inner class ShowProgressCommand() : ViewCommand<SeasonListView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand() : ViewCommand<SeasonListView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonListView) {
            view.hideProgress()
        }
    }

    override fun showSeasons(seasons: List<Season>, currentIndex: Int) {
        val viewCommand = ShowSeasonsCommand(seasons, currentIndex)
        this.mViewCommands.beforeApply(viewCommand)

        // The early return leaves the stored command queued, so the next view to attach gets it
        // from replay instead of from the loop below.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSeasons(seasons, currentIndex)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showSelectedEpisode(episode: Episode) {
        val viewCommand = ShowSelectedEpisodeCommand(episode)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSelectedEpisode(episode)
        }

        // For ShowSelectedEpisodeCommand this call removes the command from the queue again, so it
        // is not replayed to views attaching later.
        this.mViewCommands.afterApply(viewCommand)
    }

    override fun setPrimaryOption(option: PurchaseOption?) {
        val viewCommand = SetPrimaryOptionCommand(option)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setPrimaryOption(option)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun setSecondaryOption(option: PurchaseOption?) {
        val viewCommand = SetSecondaryOptionCommand(option)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setSecondaryOption(option)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun onAlertConfirm() {
        val viewCommand = OnAlertConfirmCommand()
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onAlertConfirm()
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showErrorToast(message: CharSequence) {
        val viewCommand = ShowErrorToastCommand(message)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorToast(message)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showInfoToast(message: CharSequence) {
        val viewCommand = ShowInfoToastCommand(message)
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoToast(message)
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }

        this.mViewCommands.afterApply(viewCommand)
    }

    override fun hideProgress() {
        val viewCommand = HideProgressCommand()
        this.mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }

        this.mViewCommands.afterApply(viewCommand)
    }
}
