/*
 * Mirrors ISearchSuggestView for the presenter. Each call wraps its arguments in a command and
 * records it through mViewCommands. When views are attached, it forwards the call to each of them
 * before running afterApply. The command strategies decide what replay keeps: the latest showItems
 * list and anything after it, the progress pair under one tag, and no toasts.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each call is queued before the view check. A view attached later gets the queued commands
 * replayed. With no view, nothing runs now.
 */
class `ISearchSuggestView$$State` : MvpViewState<ISearchSuggestView>(), ISearchSuggestView {
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // map is used only to call each view; the list of Unit results it builds is discarded.
        views.map { it.showInfoToast(message) }
        // afterApply is reached only when at least one view ran the call; on the early return
        // above, only beforeApply has touched the queue.
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.map { it.showProgress() }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.map { it.hideProgress() }
        mViewCommands.afterApply(command)
    }

    /**
     * With no view attached, calling showProgress and then showItems(list) leaves only the
     * ShowItemsCommand queued. A hideProgress called afterwards is queued behind it, so replay
     * shows the list and then hides progress.
     */
    override fun showItems(items: List<UiItem>) {
        val command = ShowItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.map { it.showItems(items) }
        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.map { it.showErrorToast(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues toasts, so a toast sent while no view is attached is lost.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ISearchSuggestView>(
        "showInfoToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISearchSuggestView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Like the info toast, this uses SkipStrategy, so an error toast reaches only the views
     * attached at the moment of the call.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ISearchSuggestView>(
        "showErrorToast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISearchSuggestView) {
            view.showErrorToast(message)
        }
    }

    /**
     * SingleStateStrategy drops every earlier queued command. Only the latest list is replayed,
     * and pending progress commands are discarded.
     */
    inner class ShowItemsCommand(val items: List<UiItem>) :
        ViewCommand<ISearchSuggestView>(
            "showItems",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: ISearchSuggestView) {
            view.showItems(items)
        }
    }



    /**
     * Show and hide share one tag, so the tag-based strategy can handle the pair as a single slot.
     */
    inner class ShowProgressCommand : ViewCommand<ISearchSuggestView>(
        "PROGRESS_TAG",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISearchSuggestView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<ISearchSuggestView>(
        "PROGRESS_TAG",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ISearchSuggestView) {
            view.hideProgress()
        }
    }
}
