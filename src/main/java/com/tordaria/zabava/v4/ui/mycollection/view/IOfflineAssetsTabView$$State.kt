/*
 * Records and forwards the offline-assets tab's view calls. Each method builds a ViewCommand,
 * passes it to mViewCommands.beforeApply, calls every view in mViews and then afterApply, so the
 * command's strategy settles what a view attached later replays. The item list is rebuilt by
 * replay: clearItems empties the stored commands, and setItems, addOrUpdateItem and removeItem
 * commands are appended after it in call order. Progress, messages and the delete-all dialog keep
 * one state each through shared tags. Toasts and action mode reach only views attached at call
 * time.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Besides this interface's own calls, the State forwards IUiItemView calls (clearItems, setItems,
 * showProgress and others) through the same command pattern.
 */
open class `IOfflineAssetsTabView$$State` : MvpViewState<IOfflineAssetsTabView>(), IOfflineAssetsTabView {
    /**
     * Same order in every method: command to mViewCommands.beforeApply, each view called, then mViewCommands.afterApply. When hasNotView() is true,
     * the views and mViewCommands.afterApply are skipped.
     */
    final override fun showDeleteAllOfflineAssetsDialog() {
        // beforeApply runs before the view check, so the tag strategy can keep the dialog request
        // for a view attached later.
        val viewCommand = ShowDeleteAllOfflineAssetsDialogCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteAllOfflineAssetsDialog()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Showing and hiding the dialog share DELETE_ALL_ASSETS_DIALOG under the tag strategy, so both
     * are grouped under one tag.
     */
    final override fun hideDeleteAllOfflineAssetsDialog() {
        // Recorded even when no view is attached, so under the shared tag a later view can receive
        // the hide.
        val viewCommand = HideDeleteAllOfflineAssetsDialogCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDeleteAllOfflineAssetsDialog()
        }

        mViewCommands.afterApply(viewCommand)
    }

    final override fun startActionMode() {
        // Starting and finishing action mode use SkipStrategy, so a view attached after the call
        // neither enters nor leaves action mode.
        val viewCommand = StartActionModeCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActionMode()
        }

        mViewCommands.afterApply(viewCommand)
    }

    final override fun clearItems() {
        // ClearCommand uses SingleStateStrategy. It drops all stored commands, including earlier
        // AddItemsCommands, so replay starts from an empty list.
        val viewCommand = ClearCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearItems()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Example: clearItems, setItems(a), setItems(b) leave ClearCommand, AddItemsCommand(a) and
     * AddItemsCommand(b) stored, and a new view replays them in that order.
     */
    final override fun setItems(items: List<UiItem>) {
        // AddToEndStrategy keeps every batch, so a view attached later gets all batches since the
        // last clear, in call order.
        val viewCommand = AddItemsCommand(items)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        // The early return skips the views and afterApply. For AddToEndStrategy the batch is
        // already stored by beforeApply, so it is still replayed later.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setItems(items)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Every call adds a command until the next clearItems. Stored commands grow with each update,
     * and an item's add stays stored even after it is removed.
     */
    final override fun addOrUpdateItem(item: UiItem) {
        // Add-or-update and remove commands are also appended, so on replay they keep their order
        // relative to setItems.
        val viewCommand = AddOrUpdateItemCommand(item)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addOrUpdateItem(item)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Recorded as RemoveSupportItemsCommand, whose apply calls hideProgress on replay.
     */
    final override fun hideProgress() {
        // hideProgress, showProgress and showMessageWithDetails all use SUPPORT_ITEM_TAG, so
        // they are grouped under one tag by the tag strategy.
        val viewCommand = RemoveSupportItemsCommand()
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

    /**
     * ProgressCommand carries no data, so replay only calls showProgress.
     */
    final override fun showProgress() {
        val viewCommand = ProgressCommand()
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
     * title may be null. It is passed unchanged into ErrorCommand and to every view.
     */
    final override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        // message is nullable as well and is stored and forwarded unchanged with title, so a
        // replay shows the same pair.
        val viewCommand = ErrorCommand(title, message)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageWithDetails(title, message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy stores nothing, so views attached later never get it.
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

    /**
     * Like showErrorToast, a call with no view attached shows nothing, now or later.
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
     * RemoveItemCommand is appended rather than merged with the add it undoes, so replay runs the
     * earlier add and then this removal.
     */
    final override fun removeItem(item: UiItem) {
        val viewCommand = RemoveItemCommand(item)
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeItem(item)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy: only views attached now leave action mode, and nothing is stored for replay.
     */
    final override fun finishActionMode() {
        val viewCommand = FinishActionModeCommand()
        mViewCommands.beforeApply(viewCommand)

        val views = mViews

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActionMode()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Never stored; it only passes through beforeApply and afterApply.
     */
    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<IOfflineAssetsTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Also never stored, so an info toast reaches only views attached at call time.
     */
    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<IOfflineAssetsTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Replays hideProgress and shares SUPPORT_ITEM_TAG with ProgressCommand and ErrorCommand.
     */
    inner class RemoveSupportItemsCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.hideProgress()
        }
    }

    inner class ProgressCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.showProgress()
        }
    }

    /**
     * Replays showMessageWithDetails with the nullable title and message captured at call time.
     */
    inner class ErrorCommand internal constructor(val title: CharSequence?,
                                                  val message: CharSequence?) : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.showMessageWithDetails(title, message)
        }
    }

    /**
     * After beforeApply this is the only stored command, even when no view is attached, so the
     * next view starts by clearing its items.
     */
    inner class ClearCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.clearItems()
        }
    }

    /**
     * Holds the list reference passed to setItems; replay gives the view that same list.
     */
    inner class AddItemsCommand internal constructor(val items: List<UiItem>) : ViewCommand<IOfflineAssetsTabView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.setItems(items)
        }
    }

    /**
     * Like StartActionModeCommand, never stored, so replay never finishes action mode.
     */
    inner class FinishActionModeCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("finishActionMode", SkipStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.finishActionMode()
        }
    }

    inner class StartActionModeCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("startActionMode", SkipStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.startActionMode()
        }
    }

    /**
     * No fields; only its tag and strategy tie it to the show-dialog command.
     */
    inner class HideDeleteAllOfflineAssetsDialogCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("DELETE_ALL_ASSETS_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.hideDeleteAllOfflineAssetsDialog()
        }
    }

    /**
     * Replays showDeleteAllOfflineAssetsDialog. The show and hide commands differ only in which
     * view method apply calls.
     */
    inner class ShowDeleteAllOfflineAssetsDialogCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("DELETE_ALL_ASSETS_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.showDeleteAllOfflineAssetsDialog()
        }
    }

    /**
     * Appended in call order with the add commands, so replay keeps each removal after the adds
     * that came before it.
     */
    inner class RemoveItemCommand internal constructor(val item: UiItem) : ViewCommand<IOfflineAssetsTabView>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.removeItem(item)
        }
    }

    /**
     * Holds the item passed in; replay calls addOrUpdateItem with that same object.
     */
    inner class AddOrUpdateItemCommand internal constructor(val item: UiItem) : ViewCommand<IOfflineAssetsTabView>("addOrUpdateItem", AddToEndStrategy::class.java) {
        override fun apply(view: IOfflineAssetsTabView) {
            view.addOrUpdateItem(item)
        }
    }
}
