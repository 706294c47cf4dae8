/*
 * Records each ISearchResultView call as a command and forwards it to every attached view, so a
 * view that attaches later can be brought to the same state. Each override builds its command and
 * hands it to mViewCommands.beforeApply, which lets the command's strategy update the saved queue.
 * It then returns early when no view is attached; otherwise it calls the same method on every view
 * in views and runs afterApply. The inner command classes hold the arguments and replay them
 * through apply, and the tag and strategy class given to each constructor decide what stays in the
 * queue.
 */
package com.tordaria.zabava.v4.ui.search.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `ISearchResultView$$State` : MvpViewState<ISearchResultView>(), ISearchResultView {

    /**
     * Clearing uses SingleStateStrategy, which drops every saved command and keeps only this one:
     * after pages A and B were set and then cleared, a newly attached view receives only
     * clearItems, not the two pages.
     */
    override fun clearItems() {
        val command = ClearCommand()
        mViewCommands.beforeApply(command)

        // The command has already been saved here, so with no view attached the call is not lost;
        // it reaches the next view that attaches when the queue is replayed.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearItems()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Toasts use SkipStrategy, so they reach only views attached at the moment of the call and are
     * never replayed.
     */
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        val command = ErrorCommand(title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageWithDetails(title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so pages set one after another are replayed in the same
     * order to a reattached view.
     */
    override fun setItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setItems(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideProgress is recorded as RemoveSupportItemsCommand, under the same tag as showProgress
     * and the error message rather than under a tag of its own.
     */
    override fun hideProgress() {
        val command = RemoveSupportItemsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearCommand internal constructor() : ViewCommand<ISearchResultView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.clearItems()
        }
    }

    inner class AddItemsCommand internal constructor(val items: List<UiItem>) : ViewCommand<ISearchResultView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.setItems(items)
        }
    }

    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<ISearchResultView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.showInfoToast(message)
        }
    }

    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<ISearchResultView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.showErrorToast(message)
        }
    }

    /**
     * ProgressCommand, ErrorCommand and RemoveSupportItemsCommand share the tag SUPPORT_ITEM_TAG
     * and the strategy AddToEndSingleTagStrategy, while every other command has a tag of its own.
     */
    inner class ProgressCommand internal constructor() : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.showProgress()
        }
    }

    inner class ErrorCommand internal constructor(val title: CharSequence?, val message: CharSequence?) : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.showMessageWithDetails(title, message)
        }
    }

    inner class RemoveSupportItemsCommand internal constructor() : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.hideProgress()
        }
    }
}
