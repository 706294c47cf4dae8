/*
 * Stands between the presenter and RemindersTabView. Every call becomes a command object, which
 * beforeApply offers to the command queue. The call is forwarded to the views only when at least
 * one is attached, after which afterApply runs. Replay to a newly attached view depends on each
 * command's strategy. List edits from setItems, addItem and removeItem pile up in call order,
 * clearItems wipes everything queued before it, and the support-item and progress commands go
 * through the tag strategy by their shared tags.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `RemindersTabView$$State` : MvpViewState<RemindersTabView>(), RemindersTabView {

    /**
     * Show and hide progress share PROGRESS_TAG.
     */
    inner class HideProgressCommand : ViewCommand<RemindersTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<RemindersTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.showProgress()
        }
    }

    /**
     * SkipStrategy keeps toasts out of the replay queue, so a view attached later never sees them.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<RemindersTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.showInfoToast(message)
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<RemindersTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Remove, progress and error share SUPPORT_ITEM_TAG.
     */
    inner class RemoveSupportItemsCommand : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.removeSupportItems()
        }
    }

    /**
     * ProgressCommand calls view.progress(), a different view method from showProgress; it is
     * grouped under SUPPORT_ITEM_TAG, not PROGRESS_TAG.
     */
    inner class ProgressCommand : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.progress()
        }
    }

    /**
     * ErrorCommand is the command showMessageWithDetails builds. Either title or message may be
     * null, and both are passed to the view unchanged.
     */
    inner class ErrorCommand(val title: CharSequence?, val message: CharSequence?) : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.showMessageWithDetails(title, message)
        }
    }

    /**
     * AddToEndStrategy keeps every batch in order, so a reattached view is refilled in full.
     */
    inner class AddItemsCommand(val items: List<UiItem>) : ViewCommand<RemindersTabView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.setItems(items)
        }
    }

    /**
     * SingleStateStrategy drops all earlier queued commands, so replay restarts from the clear.
     */
    inner class ClearCommand : ViewCommand<RemindersTabView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.clearItems()
        }
    }

    /**
     * Each addItem call appends one more entry, so items added while no view is attached replay
     * one by one after any earlier setItems list.
     */
    inner class AddItemCommand(val item: UiItem) : ViewCommand<RemindersTabView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.addItem(item)
        }
    }

    /**
     * Adds and removes both queue in order, so replay reproduces the same list edits.
     */
    inner class RemoveItemCommand(val reminderState: ReminderState) : ViewCommand<RemindersTabView>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: RemindersTabView) {
            view.removeItem(reminderState)
        }
    }

    /**
     * Because this class implements RemindersTabView, every view method needs an override here
     * that wraps a matching command in this same shape.
     */
    override fun clearItems() {
        // SingleStateStrategy empties the queue before adding this command. After setItems(a),
        // addItem(b) and clearItems() with no view, a view that attaches replays only clearItems,
        // not a or b.
        val command = ClearCommand()
        viewCommands.beforeApply(command)
        // The early return skips afterApply, so whatever beforeApply stored stays queued for the
        // next view that attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.clearItems() }
        viewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showInfoToast(message) }
        viewCommands.afterApply(command)
    }

    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        // showMessageWithDetails is recorded as ErrorCommand under SUPPORT_ITEM_TAG, the same tag
        // used by progress and removeSupportItems, so all three reach the tag strategy under one
        // tag.
        val command = ErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMessageWithDetails(title, message) }
        viewCommands.afterApply(command)
    }

    /**
     * setItems is recorded as AddItemsCommand under the "addItems" name. With AddToEndStrategy,
     * each call appends another entry instead of replacing the previous list, so two setItems
     * calls made with no view replay both lists in order.
     */
    override fun setItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setItems(items) }
        viewCommands.afterApply(command)
    }

    override fun removeItem(reminderState: ReminderState) {
        val command = RemoveItemCommand(reminderState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.removeItem(reminderState) }
        viewCommands.afterApply(command)
    }

    override fun addItem(uiItem: UiItem) {
        val command = AddItemCommand(uiItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.addItem(uiItem) }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * progress and showProgress are separate methods: this one is tagged SUPPORT_ITEM_TAG while
     * showProgress uses PROGRESS_TAG, so the two travel under different tags.
     */
    override fun progress() {
        val command = ProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.progress() }
        viewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorToast(message) }
        viewCommands.afterApply(command)
    }

    override fun removeSupportItems() {
        val command = RemoveSupportItemsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.removeSupportItems() }
        viewCommands.afterApply(command)
    }
}
