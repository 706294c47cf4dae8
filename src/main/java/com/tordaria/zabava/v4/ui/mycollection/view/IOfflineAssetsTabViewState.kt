package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Besides this interface's own calls, the State forwards IUiItemView calls (clearItems, addItems,
 * progress and others) through the same command pattern.
 */
open class `IOfflineAssetsTabView$$State` : MvpViewState<IOfflineAssetsTabView>(), IOfflineAssetsTabView {
    /**
     * Same order in every method: command to g_.a, each view called, then g_.b. When z_() is true,
     * the views and g_.b are skipped.
     */
    final override fun showDeleteAllOfflineAssetsDialog() {
        val viewCommand = ShowDeleteAllOfflineAssetsDialogCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.showDeleteAllOfflineAssetsDialog()
        }

        g_.b(viewCommand)
    }

    /**
     * Showing and hiding the dialog share DELETE_ALL_ASSETS_DIALOG under the tag strategy, so both
     * are grouped under one tag.
     */
    final override fun hideDeleteAllOfflineAssetsDialog() {
        val viewCommand = HideDeleteAllOfflineAssetsDialogCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.hideDeleteAllOfflineAssetsDialog()
        }

        g_.b(viewCommand)
    }

    final override fun startActionMode() {
        // Starting and finishing action mode use SkipStrategy, so a view attached after the call
        // neither enters nor leaves action mode.
        val viewCommand = StartActionModeCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.startActionMode()
        }

        g_.b(viewCommand)
    }

    final override fun clearItems() {
        // ClearCommand uses SingleStateStrategy. It drops all stored commands, including earlier
        // AddItemsCommands, so replay starts from an empty list.
        val viewCommand = ClearCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.clearItems()
        }

        g_.b(viewCommand)
    }

    final override fun addItems(items: List<UiItem>) {
        // AddToEndStrategy keeps every batch, so a view attached later gets all batches since the
        // last clear, in call order.
        val viewCommand = AddItemsCommand(items)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.addItems(items)
        }

        g_.b(viewCommand)
    }

    final override fun addOrUpdateItem(item: UiItem) {
        // Add-or-update and remove commands are also appended, so on replay they keep their order
        // relative to addItems.
        val viewCommand = AddOrUpdateItemCommand(item)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.addOrUpdateItem(item)
        }

        g_.b(viewCommand)
    }

    final override fun removeSupportItems() {
        // removeSupportItems, progress and showMessageWithDetails all use SUPPORT_ITEM_TAG, so
        // they are grouped under one tag by the tag strategy.
        val viewCommand = RemoveSupportItemsCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.removeSupportItems()
        }

        g_.b(viewCommand)
    }

    final override fun progress() {
        val viewCommand = ProgressCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.progress()
        }

        g_.b(viewCommand)
    }

    /**
     * title may be null. It is passed unchanged into ErrorCommand and to every view.
     */
    final override fun showMessageWithDetails(title: CharSequence?, message: CharSequence) {
        val viewCommand = ErrorCommand(title, message)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.showMessageWithDetails(title, message)
        }

        g_.b(viewCommand)
    }

    /**
     * The tag reads showErrorToast although the call is showMessage. SkipStrategy stores nothing,
     * so views attached later never get it.
     */
    final override fun showMessage(message: CharSequence) {
        val viewCommand = ShowErrorToastCommand(message)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        g_.b(viewCommand)
    }

    final override fun showInfoToast(message: CharSequence) {
        val viewCommand = ShowInfoToastCommand(message)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        g_.b(viewCommand)
    }

    final override fun removeItem(item: UiItem) {
        val viewCommand = RemoveItemCommand(item)
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.removeItem(item)
        }

        g_.b(viewCommand)
    }

    final override fun finishActionMode() {
        val viewCommand = FinishActionModeCommand()
        g_.a(viewCommand)

        val views = e_

        if (z_()) {
            return
        }

        for (view in views) {
            view.finishActionMode()
        }

        g_.b(viewCommand)
    }

    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<IOfflineAssetsTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.showMessage(message)
        }
    }

    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<IOfflineAssetsTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.showInfoToast(message)
        }
    }

    inner class RemoveSupportItemsCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.removeSupportItems()
        }
    }

    inner class ProgressCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.progress()
        }
    }

    inner class ErrorCommand internal constructor(val title: CharSequence?,
                                                  val message: CharSequence) : ViewCommand<IOfflineAssetsTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.showMessageWithDetails(title, message)
        }
    }

    inner class ClearCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("clear", SingleStateStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.clearItems()
        }
    }

    inner class AddItemsCommand internal constructor(val items: List<UiItem>) : ViewCommand<IOfflineAssetsTabView>("addItems", AddToEndStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.addItems(items)
        }
    }

    inner class FinishActionModeCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("finishActionMode", SkipStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.finishActionMode()
        }
    }

    inner class StartActionModeCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("startActionMode", SkipStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.startActionMode()
        }
    }

    inner class HideDeleteAllOfflineAssetsDialogCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("DELETE_ALL_ASSETS_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.hideDeleteAllOfflineAssetsDialog()
        }
    }

    inner class ShowDeleteAllOfflineAssetsDialogCommand internal constructor() : ViewCommand<IOfflineAssetsTabView>("DELETE_ALL_ASSETS_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.showDeleteAllOfflineAssetsDialog()
        }
    }

    inner class RemoveItemCommand internal constructor(val item: UiItem) : ViewCommand<IOfflineAssetsTabView>("removeItem", AddToEndStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.removeItem(item)
        }
    }

    inner class AddOrUpdateItemCommand internal constructor(val item: UiItem) : ViewCommand<IOfflineAssetsTabView>("addOrUpdateItem", AddToEndStrategy::class.java) {
        override fun a(view: IOfflineAssetsTabView) {
            view.addOrUpdateItem(item)
        }
    }
}
