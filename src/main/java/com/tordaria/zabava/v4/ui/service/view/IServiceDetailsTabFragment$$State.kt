/*
 * Moxy view state for a service tab: each view call becomes a command, viewCommands decides
 * whether to store it, and attached views get the call directly. Toasts are never stored.
 * Progress, error and hideProgress share one tag group, and clearing the list wipes everything
 * stored before it. Item batches are kept in order, so a view that attaches later rebuilds the
 * list by replaying clear followed by every later setItems and addItems call.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every view method builds a command object and passes it to viewCommands.beforeApply before any view sees
 * the call.
 */
class `IServiceDetailsTabFragment$$State` : MvpViewState<IServiceDetailsTabFragment>(), IServiceDetailsTabFragment {
    override fun clearItems() {
        // Example with no view attached: showProgress, addItems(A), clearItems, addItems(B) leaves
        // the queue as [clear, addItems(B)], so a view attaching later ends with only B.
        val command = ClearCommand()
        (viewCommands.beforeApply(command))
        // With no view attached, the command goes only through viewCommands.beforeApply; views receive the
        // call, and viewCommands.afterApply runs, only while at least one is attached.
        if (!hasNotView()) {
            // Every attached view in views gets the same call, in iteration order.
            for (v in views) {
                (v.clearItems())
            }
            // afterApply runs only after every view has handled the call, so the strategy can drop
            // the command knowing it was delivered.
            viewCommands.afterApply(command)
        }
    }

    override fun showInfoToast(text: CharSequence) {
        val command = ShowInfoToastCommand(text)
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.showInfoToast(text))
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showMessageWithDetails(s: CharSequence?, s1: CharSequence?) {
        // s goes to ErrorCommand as title and s1 as message, in that order; both may be null.
        val command = ErrorCommand(s, s1)
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.showMessageWithDetails(s, s1))
            }
            viewCommands.afterApply(command)
        }
    }

    override fun addItems(items: List<UiItem>) {
        // Each addItems call is a separate stored command, so calling it twice with the same list
        // replays that list twice.
        val command = AddItemsCommand(items)
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.addItems(items))
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showProgress() {
        val command = ProgressCommand()
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.showProgress())
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.showErrorToast(text))
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setItems(items: List<UiItem>) {
        // setItems does not clear the queue; earlier addItems commands stay stored ahead of it.
        val command = SetItemsCommand(items)
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.setItems(items))
            }
            viewCommands.afterApply(command)
        }
    }

    override fun hideProgress() {
        // hideProgress builds RemoveSupportItemsCommand, whose apply calls hideProgress. It
        // belongs to the SUPPORT_ITEM_TAG group rather than to a tag of its own.
        val command = RemoveSupportItemsCommand()
        (viewCommands.beforeApply(command))
        if (!hasNotView()) {
            for (v in views) {
                (v.hideProgress())
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * With SkipStrategy the toast is not kept, so a view that attaches later never sees it.
     */
    inner class ShowErrorToastCommand(@JvmField val text: CharSequence) : ViewCommand<IServiceDetailsTabFragment>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            // Replay to a newly attached view goes through apply; with SkipStrategy that replay
            // never happens for this command.
            mvpView.showErrorToast(text)
        }
    }

    inner class ShowInfoToastCommand(@JvmField val text: CharSequence) : ViewCommand<IServiceDetailsTabFragment>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            mvpView.showInfoToast(text)
        }
    }

    /**
     * Progress, error and removeSupportItems share this tag, so AddToEndSingleTagStrategy handles
     * all three as one group. Renaming one tag splits that group.
     */
    inner class RemoveSupportItemsCommand : ViewCommand<IServiceDetailsTabFragment>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            mvpView.hideProgress()
        }
    }

    inner class ProgressCommand : ViewCommand<IServiceDetailsTabFragment>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            // Called when a view attaches while this command is stored, so a reattached view can
            // show progress again without a new call.
            mvpView.showProgress()
        }
    }

    inner class ErrorCommand(@JvmField val title: CharSequence?, @JvmField val message: CharSequence?) : ViewCommand<IServiceDetailsTabFragment>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            // Replays the same title and message pair that showMessageWithDetails was given.
            mvpView.showMessageWithDetails(title, message)
        }
    }

    /**
     * SingleStateStrategy replaces everything stored earlier with this command, so a reattached
     * view replays only clear and whatever follows it.
     */
    inner class ClearCommand : ViewCommand<IServiceDetailsTabFragment>("clear", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            mvpView.clearItems()
        }
    }

    /**
     * AddToEndStrategy keeps every call, so each batch is added again, in order, when a view
     * reattaches.
     */
    inner class AddItemsCommand(@JvmField val items: List<UiItem>) : ViewCommand<IServiceDetailsTabFragment>("addItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            // Replays the batch captured when the command was created.
            mvpView.addItems(items)
        }
    }

    /**
     * Also kept with AddToEndStrategy: repeated calls pile up and all of them replay on reattach.
     */
    inner class SetItemsCommand(@JvmField val items: List<UiItem>) : ViewCommand<IServiceDetailsTabFragment>("setItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IServiceDetailsTabFragment) {
            // Replays the list captured in the command, so the view gets the same list it was
            // originally given.
            mvpView.setItems(items)
        }
    }
}
