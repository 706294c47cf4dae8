package com.tordaria.zabava.v4.ui.search.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each call is stored in viewCommands, so a view that attaches later gets it replayed according to
 * its command's strategy.
 */
class `ISearchResultView$$State` : MvpViewState<ISearchResultView>(), ISearchResultView {

    override fun clear() {
        val command = ClearCommand()
        // beforeApply runs even when no view is attached, so the command is still stored for
        // replay. afterApply runs only after the current views have received it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clear()
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun error(title: CharSequence, message: CharSequence) {
        val command = ErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.error(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun addItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun progress() {
        val command = ProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.progress()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun removeSupportItems() {
        val command = RemoveSupportItemsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeSupportItems()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy: clear() drops every earlier command, so a reattached view starts from
     * an empty list.
     */
    inner class ClearCommand internal constructor() : ViewCommand<ISearchResultView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.clear()
        }
    }

    /**
     * AddToEndStrategy keeps every batch, so a reattached view receives all pages in their
     * original order.
     */
    inner class AddItemsCommand internal constructor(val items: List<UiItem>) : ViewCommand<ISearchResultView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.addItems(items)
        }
    }

    /**
     * SkipStrategy: toasts reach only the views attached now and are never replayed.
     */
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
     * progress, error and removeSupportItems share the "SUPPORT_ITEM_TAG" tag with
     * AddToEndSingleTagStrategy, so only the latest of the three is kept for replay. Renaming one
     * tag would let stale support items pile up.
     */
    inner class ProgressCommand internal constructor() : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.progress()
        }
    }

    inner class ErrorCommand internal constructor(val title: CharSequence, val message: CharSequence) : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.error(title, message)
        }
    }

    inner class RemoveSupportItemsCommand internal constructor() : ViewCommand<ISearchResultView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ISearchResultView) {
            view.removeSupportItems()
        }
    }
}
