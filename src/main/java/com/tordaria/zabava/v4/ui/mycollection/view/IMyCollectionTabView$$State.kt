/*
 * Relays each IMyCollectionTabView call to every attached view and records it as a command, so
 * that views attaching later can be brought to the queued state. Every method follows one order:
 * it builds the command, passes it to mViewCommands.beforeApply so the command's strategy can
 * update the queue, returns early when no view is attached, calls each view directly, and then
 * calls afterApply. The inner command classes hold the call arguments, a tag and a strategy class.
 * Their apply re-issues the original call on a given view.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `IMyCollectionTabView$$State` : MvpViewState<IMyCollectionTabView>(), IMyCollectionTabView {

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        // beforeApply runs before the view check, so the strategy sees the command even with no
        // view attached; under SkipStrategy it is not kept, so a toast sent while detached is not
        // shown later.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply; the queued command is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        // afterApply comes only after every attached view has handled the call.
        mViewCommands.afterApply(command)
    }

    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        // Error details share the SUPPORT_ITEM_TAG tag with the progress commands, so the strategy
        // handles all three under one tag.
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

    override fun addItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addItems(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateOfflineAsset(asset: OfflineAsset) {
        val command = UpdateOfflineAssetCommand(asset)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateOfflineAsset(asset)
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

    override fun setOfflineItems(items: List<OfflineAsset>) {
        // Kept with AddToEndStrategy, so every call stays queued and is replayed in order.
        val command = SetOfflineItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOfflineItems(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun setItems(items: List<UiItem>) {
        val command = SetItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setItems(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearItems() {
        // SingleStateStrategy drops all queued commands and keeps only this one, so a view
        // attaching after a clear starts from an empty list.
        val command = ClearCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearItems()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        // Hiding progress is queued as RemoveSupportItemsCommand under SUPPORT_ITEM_TAG, the same
        // tag as ProgressCommand.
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


    /**
     * The tag is a shared string, not the method name, so this command is grouped with
     * ProgressCommand and RemoveSupportItemsCommand.
     */
    inner class ErrorCommand(val title: CharSequence?, val message: CharSequence?) :
        ViewCommand<IMyCollectionTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.showMessageWithDetails(title, message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<IMyCollectionTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.showInfoToast(message)
        }
    }

    inner class ProgressCommand :
        ViewCommand<IMyCollectionTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.showProgress()
        }
    }

    inner class RemoveSupportItemsCommand :
        ViewCommand<IMyCollectionTabView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.hideProgress()
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<IMyCollectionTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.showErrorToast(message)
        }
    }

    /**
     * AddToEndStrategy keeps every batch, so a view that attaches later receives all added batches
     * in their original order.
     */
    inner class AddItemsCommand(val items: List<UiItem>) :
        ViewCommand<IMyCollectionTabView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.addItems(items)
        }
    }

    /**
     * Also AddToEndStrategy, so earlier setItems calls are not replaced and each one is replayed
     * in turn.
     */
    inner class SetItemsCommand(val items: List<UiItem>) :
        ViewCommand<IMyCollectionTabView>("setItems", AddToEndStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.setItems(items)
        }
    }

    /**
     * Its apply calls clearItems, although the tag is "clear".
     */
    inner class ClearCommand :
        ViewCommand<IMyCollectionTabView>("clear", SingleStateStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.clearItems()
        }
    }

    inner class UpdateOfflineAssetCommand(val asset: OfflineAsset) :
        ViewCommand<IMyCollectionTabView>("updateOfflineAsset", AddToEndStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.updateOfflineAsset(asset)
        }
    }

    /**
     * The field is named offlineItems while the interface parameter is items; apply passes it
     * through unchanged.
     */
    inner class SetOfflineItemsCommand(val offlineItems: List<OfflineAsset>) :
        ViewCommand<IMyCollectionTabView>("setOfflineItems", AddToEndStrategy::class.java) {
        override fun apply(view: IMyCollectionTabView) {
            view.setOfflineItems(offlineItems)
        }
    }
}
