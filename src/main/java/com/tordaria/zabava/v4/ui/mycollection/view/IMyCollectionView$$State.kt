/*
 * Keeps the collection screen's view calls for the presenter: each IMyCollectionView method wraps
 * its arguments in a ViewCommand, hands it to mViewCommands, forwards the call to every view in
 * mViews and finishes with afterApply. The command's strategy decides what survives for replay.
 * Tab data replaces the whole stored list, hideTabs keeps only its newest copy, and filters and
 * tab selection are kept only until delivered. Error and progress pairs are grouped by tag, and
 * toasts are never stored. All methods are final, so a subclass of this open class can add members
 * but cannot change how these calls are recorded.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.common.filter.MediaFilter
import ru.rt.video.app.networkdata.data.MyCollectionDictionaryItem
import ru.rt.video.app.networkdata.data.SortItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Records each call as a ViewCommand before forwarding it, so the command's strategy decides what
 * a view attached later receives.
 */
open class `IMyCollectionView$$State` : MvpViewState<IMyCollectionView>(), IMyCollectionView {
    /**
     * Uses the same ERROR_TAG and strategy as HideErrorCommand, so showing and hiding the error
     * are grouped under one tag.
     */
    inner class ShowErrorCommand internal constructor(val message: CharSequence) : ViewCommand<IMyCollectionView>("ERROR_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replays with the message captured when showError was called.
         */
        override fun apply(view: IMyCollectionView) {
            view.showError(message)
        }
    }

    /**
     * Every method here keeps this order: build the command, pass it to mViewCommands.beforeApply, call each view, then
     * mViewCommands.afterApply. When hasNotView() is true the views and mViewCommands.afterApply are both skipped, and only mViewCommands.beforeApply has run.
     */
    final override fun showError(message: CharSequence) {
        val viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no data; replay only calls hideError.
     */
    inner class HideErrorCommand internal constructor() : ViewCommand<IMyCollectionView>("ERROR_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.hideError()
        }
    }

    /**
     * Recorded even with no view attached, so the ERROR_TAG strategy can keep this hide for a view
     * attached later.
     */
    final override fun hideError() {
        val viewCommand = HideErrorCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideError()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * SingleStateStrategy clears every stored command and keeps only this one, so progress and
     * error commands issued before it are not replayed.
     */
    inner class ShowTabsCommand internal constructor(val tabs: List<MyCollectionDictionaryItem>,
                                                     val sortItems: List<SortItem>?) : ViewCommand<IMyCollectionView>("showTabs", SingleStateStrategy::class.java) {
        /**
         * Replays with the same list references that showTabs received.
         */
        override fun apply(view: IMyCollectionView) {
            view.showTabs(tabs, sortItems)
        }
    }

    /**
     * sortItems may be null and tabs may be empty. Both go unchanged into the command and to each
     * view, so a replay hands a later view the same values.
     */
    final override fun showTabs(tabs: List<MyCollectionDictionaryItem>, sortItems: List<SortItem>?) {
        val viewCommand = ShowTabsCommand(tabs, sortItems)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        // With no view attached, ShowTabsCommand is left as the only stored command, so the first
        // view attached later receives exactly these tabs.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTabs(tabs, sortItems)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the latest HideTabsCommand is kept, and a later showTabs clears it along with
     * everything else.
     */
    inner class HideTabsCommand internal constructor() : ViewCommand<IMyCollectionView>("hideTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.hideTabs()
        }
    }

    /**
     * Example: showTabs then hideTabs stores both, and a new view replays showTabs then hideTabs.
     * hideTabs then showTabs leaves only ShowTabsCommand, so the tabs appear.
     */
    final override fun hideTabs() {
        val viewCommand = HideTabsCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideTabs()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy stores nothing, so a view attached afterwards never sees this toast.
     */
    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<IMyCollectionView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.showErrorToast(message)
        }
    }

    /**
     * With no view attached the message is lost, since beforeApply stores nothing for this command
     * and the loop is skipped.
     */
    final override fun showErrorToast(message: CharSequence) {
        val viewCommand = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<IMyCollectionView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Same as showErrorToast: only views attached right now show the info message.
     */
    final override fun showInfoToast(message: CharSequence) {
        val viewCommand = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * OneExecutionStateStrategy keeps the command until it has run once, then drops it, so a
     * recreated view does not get these filters again.
     */
    inner class ShowFiltersCommand internal constructor(val filters: List<MediaFilter>,
                                                        val groupTag: String) : ViewCommand<IMyCollectionView>("showFilters", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.showFilters(filters, groupTag)
        }
    }

    /**
     * groupTag travels with the filters into the command and to each view. With no view attached
     * afterApply never runs, so the command stays stored and is delivered once to the next view
     * attached.
     */
    final override fun showFilters(filters: List<MediaFilter>, groupTag: String) {
        val viewCommand = ShowFiltersCommand(filters, groupTag)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFilters(filters, groupTag)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once and then dropped, so a view attached after that gets no tab selection from
     * this command.
     */
    inner class SelectTabCommand internal constructor(val position: Int) : ViewCommand<IMyCollectionView>("selectTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.selectTab(position)
        }
    }

    /**
     * position is forwarded unchecked. Example: selectTab(2) with no view attached stays stored,
     * is applied to the next view and then dropped, so a second recreation gets no selection from
     * it.
     */
    final override fun selectTab(position: Int) {
        val viewCommand = SelectTabCommand(position)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectTab(position)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Showing and hiding progress share PROGRESS_TAG under the same tag strategy, just as the
     * error pair does.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<IMyCollectionView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.showProgress()
        }
    }

    /**
     * Progress commands carry no data; the PROGRESS_TAG strategy alone decides whether a later
     * view replays show or hide.
     */
    final override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no data; replay only calls hideProgress.
     */
    inner class HideProgressCommand internal constructor() : ViewCommand<IMyCollectionView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionView) {
            view.hideProgress()
        }
    }

    /**
     * Recorded even when no view is attached, so a hide can still reach a later view under
     * PROGRESS_TAG.
     */
    final override fun hideProgress() {
        val viewCommand = HideProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }
}
