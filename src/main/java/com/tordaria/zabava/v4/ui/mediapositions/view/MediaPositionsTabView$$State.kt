/*
 * Moxy view state for MediaPositionsTabView: each view method wraps its arguments in a command,
 * records it in mViewCommands according to the command's strategy, and forwards the call to every
 * attached view. When no view is attached the call stops after recording, so the stored commands
 * are what a view receives when it attaches later. Each command class pairs a tag with a strategy
 * that decides how it sits in the queue, and its apply method repeats the original call.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `MediaPositionsTabView$$State` : MvpViewState<MediaPositionsTabView>(), MediaPositionsTabView {

    override fun updateMediaPosition(updatedMediaPositionData: UpdatedMediaPositionData) {
        val command = NotifyMediaPositionChangedCommand(updatedMediaPositionData)
        // beforeApply runs ahead of the view check so the command is stored even while detached;
        // the early return then skips delivery, and afterApply runs only once attached views have
        // received the call.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateMediaPosition(updatedMediaPositionData)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearItems() {
        val command = ClearCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearItems()
        }
        mViewCommands.afterApply(command)
    }

    override fun onHistoryCleared() {
        val command = OnHistoryClearedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onHistoryCleared()
        }
        mViewCommands.afterApply(command)
    }

    override fun loadDataCompleted() {
        val command = LoadDataCompletedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.loadDataCompleted()
        }
        mViewCommands.afterApply(command)
    }

    override fun setItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setItems(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessageWithDetails(message: CharSequence?, details: CharSequence?) {
        val command = ErrorCommand(message, details)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessageWithDetails(message, details)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = RemoveSupportItemsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call in order, so each position update is replayed to a newly
     * attached view.
     */
    inner class NotifyMediaPositionChangedCommand(val data: UpdatedMediaPositionData) :
        ViewCommand<MediaPositionsTabView>("notifyMediaPositionChanged", AddToEndStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.updateMediaPosition(data)
            }
    }

    /**
     * SingleStateStrategy empties the queue before storing this command, so for example
     * setItems(a), setItems(b), clearItems() while detached leaves only the clear to replay.
     */
    inner class ClearCommand :
        ViewCommand<MediaPositionsTabView>("clear", SingleStateStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.clearItems()
            }
    }

    /**
     * Also single-state: clearing history discards every earlier queued command, including item
     * batches and progress.
     */
    inner class OnHistoryClearedCommand :
        ViewCommand<MediaPositionsTabView>("onHistoryCleared", SingleStateStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.onHistoryCleared()
            }
    }

    /**
     * AddToEndSingleStrategy drops any earlier LoadDataCompletedCommand and appends this one, so a
     * reattached view gets the completion once, after the commands queued before it.
     */
    inner class LoadDataCompletedCommand :
        ViewCommand<MediaPositionsTabView>("loadDataCompleted", AddToEndSingleStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.loadDataCompleted()
            }
    }

    /**
     * Each setItems call is kept, so a reattached view receives every batch in the order sent.
     */
    inner class AddItemsCommand(val items: List<UiItem>) :
        ViewCommand<MediaPositionsTabView>("addItems", AddToEndStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.setItems(items)
            }
    }

    /**
     * SkipStrategy stores nothing, so a toast raised while detached is lost and is never repeated
     * on reattach.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<MediaPositionsTabView>("showErrorToast", SkipStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.showErrorToast(message)
            }
    }

    /**
     * Same skip behaviour as the error toast.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<MediaPositionsTabView>("showInfoToast", SkipStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.showInfoToast(message)
            }
    }

    /**
     * Progress, error message and hide-progress commands all carry the tag "SUPPORT_ITEM_TAG"
     * under AddToEndSingleTagStrategy, while every other command uses its own tag.
     */
    inner class ProgressCommand :
        ViewCommand<MediaPositionsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.showProgress()
            }
    }

    inner class ErrorCommand(val message: CharSequence?, val details: CharSequence?) :
        ViewCommand<MediaPositionsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.showMessageWithDetails(message, details)
            }
    }

    inner class RemoveSupportItemsCommand :
        ViewCommand<MediaPositionsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: MediaPositionsTabView) {
                view.hideProgress()
            }
    }
}
