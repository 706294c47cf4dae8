package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class RemindersTabViewState : MvpViewState<RemindersTabView>(), RemindersTabView {

    /**
     * Show and hide progress share PROGRESS_TAG.
     */
    inner class HideProgressCommand : ViewCommand<RemindersTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<RemindersTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.showProgress()
        }
    }

    /**
     * SkipStrategy keeps toasts out of the replay queue, so a view attached later never sees them.
     */
    inner class ShowInfoToastCommand(val message: CharSequence?) : ViewCommand<RemindersTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.showInfoToast(message)
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence?) : ViewCommand<RemindersTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Remove, progress and error share SUPPORT_ITEM_TAG.
     */
    inner class RemoveSupportItemsCommand : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.removeSupportItems()
        }
    }

    inner class ProgressCommand : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.progress()
        }
    }

    inner class ErrorCommand(val title: CharSequence?, val message: CharSequence?) : ViewCommand<RemindersTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.error(title, message)
        }
    }

    /**
     * AddToEndStrategy keeps every batch in order, so a reattached view is refilled in full.
     */
    inner class AddItemsCommand(val items: List<UiItem>) : ViewCommand<RemindersTabView>("addItems", AddToEndStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.addItems(items)
        }
    }

    /**
     * SingleStateStrategy drops all earlier queued commands, so replay restarts from the clear.
     */
    inner class ClearCommand : ViewCommand<RemindersTabView>("clear", SingleStateStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.clear()
        }
    }

    inner class AddItemCommand(val item: UiItem) : ViewCommand<RemindersTabView>("addItem", AddToEndStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.addItem(item)
        }
    }

    /**
     * Adds and removes both queue in order, so replay reproduces the same list edits.
     */
    inner class RemoveItemCommand(val reminderState: ReminderState) : ViewCommand<RemindersTabView>("removeItem", AddToEndStrategy::class.java) {
        override fun a(view: RemindersTabView) {
            view.removeItem(reminderState)
        }
    }

    /**
     * Because this class implements RemindersTabView, every view method needs an override here
     * that wraps a matching command in this same shape.
     */
    override fun clear() {
        val command = ClearCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.clear() }
        g_.b(command)
    }

    override fun showInfoToast(message: CharSequence?) {
        val command = ShowInfoToastCommand(message)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.showInfoToast(message) }
        g_.b(command)
    }

    override fun error(title: CharSequence?, message: CharSequence?) {
        val command = ErrorCommand(title, message)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.error(title, message) }
        g_.b(command)
    }

    override fun addItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.addItems(items) }
        g_.b(command)
    }

    override fun removeItem(reminderState: ReminderState) {
        val command = RemoveItemCommand(reminderState)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.removeItem(reminderState) }
        g_.b(command)
    }

    override fun addItem(uiItem: UiItem) {
        val command = AddItemCommand(uiItem)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.addItem(uiItem) }
        g_.b(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.showProgress() }
        g_.b(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.hideProgress() }
        g_.b(command)
    }

    override fun progress() {
        val command = ProgressCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.progress() }
        g_.b(command)
    }

    override fun showErrorToast(message: CharSequence?) {
        val command = ShowErrorToastCommand(message)
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.showErrorToast(message) }
        g_.b(command)
    }

    override fun removeSupportItems() {
        val command = RemoveSupportItemsCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        e_.forEach { it.removeSupportItems() }
        g_.b(command)
    }
}
