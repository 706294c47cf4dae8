/*
 * Records and forwards every ProfilesView call for Moxy: each override wraps its arguments in a
 * ViewCommand, hands it to the command queue with beforeApply, delivers it to all attached views,
 * then calls afterApply. Queued commands are what Moxy replays to a view that attaches later, so
 * the strategy on each command class decides what survives a detach. Toasts use SkipStrategy, the
 * list and per-profile results use SingleStateStrategy, and progress and dialog commands pair up
 * under shared tags with AddToEndSingleTagStrategy.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override follows the same four steps; since this class implements ProfilesView, a new
 * interface method needs an override and a command class here or the class will not compile.
 */
class `ProfilesView$$State` : MvpViewState<ProfilesView>(), ProfilesView {

    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; returning early then leaves it for replay on the next attach.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressDialog()
        }

        // afterApply only runs once the command reached at least one view, letting the strategy
        // drop or keep the entry after delivery.
        mViewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgressDialog()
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

    override fun showDeleteConfirmationDialog(profileName: String, onOkClick: () -> Unit, onCancelClick: () -> Unit) {
        // The command keeps both callbacks, so a dialog replayed after a reattach invokes the same
        // lambdas the presenter passed in.
        val command = ShowDeleteConfirmationDialogCommand(profileName, onOkClick, onCancelClick)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDeleteConfirmationDialog(profileName, onOkClick, onCancelClick)
        }

        mViewCommands.afterApply(command)

    }

    override fun showProfileList(profiles: List<ProfileItem>) {
        // Example: showProfileList with three items while detached, then onProfileDeleted(item):
        // SingleStateStrategy clears the queue each time, so on reattach the view gets only
        // onProfileDeleted and never the list.
        val command = ShowProfileListCommand(profiles)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProfileList(profiles)
        }

        mViewCommands.afterApply(command)

    }

    override fun onProfileSwitched(profileItem: ProfileItem) {
        val command = OnProfileSwitchedCommand(profileItem)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onProfileSwitched(profileItem)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideDeleteConfirmationDialog() {
        val command = HideDeleteConfirmationDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideDeleteConfirmationDialog()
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

    override fun onProfileDeleted(profileItem: ProfileItem) {
        val command = OnProfileDeletedCommand(profileItem)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onProfileDeleted(profileItem)
        }

        mViewCommands.afterApply(command)
    }

    override fun onProfileUpdated(profileItem: ProfileItem) {
        val command = OnProfileUpdatedCommand(profileItem)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onProfileUpdated(profileItem)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares PROGRESS_DIALOG_TAG with HideProgressDialogCommand; how queued entries with that tag
     * are replaced is decided by AddToEndSingleTagStrategy, not by this class.
     */
    inner class ShowProgressDialogCommand : ViewCommand<ProfilesView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showProgressDialog()
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<ProfilesView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Pairs with ShowProgressCommand under PROGRESS_TAG, a different tag from the progress dialog
     * commands.
     */
    inner class HideProgressCommand : ViewCommand<ProfilesView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ProfilesView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showProgress()

        }
    }

    /**
     * SkipStrategy never queues the command, so a toast issued while no view is attached is lost
     * rather than replayed.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ProfilesView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ProfilesView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Hide and show of the delete dialog share DELETE_CONFIRM_DIALOG, the tag passed to
     * AddToEndSingleTagStrategy for both.
     */
    inner class HideDeleteConfirmationDialogCommand : ViewCommand<ProfilesView>("DELETE_CONFIRM_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.hideDeleteConfirmationDialog()
        }
    }

    inner class ShowDeleteConfirmationDialogCommand(val profileName: String, val onOkClick: (() -> Unit), val onCancelClick: (() -> Unit)) : ViewCommand<ProfilesView>("DELETE_CONFIRM_DIALOG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showDeleteConfirmationDialog(profileName, onOkClick, onCancelClick)
        }
    }

    /**
     * SingleStateStrategy empties the whole queue before adding this command, so it also discards
     * a queued profile list, progress state or open delete dialog.
     */
    inner class OnProfileUpdatedCommand(val profileItem: ProfileItem) : ViewCommand<ProfilesView>("onProfileUpdated", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.onProfileUpdated(profileItem)
        }
    }

    inner class OnProfileDeletedCommand(val profileItem: ProfileItem) : ViewCommand<ProfilesView>("onProfileDeleted", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.onProfileDeleted(profileItem)
        }
    }

    inner class OnProfileSwitchedCommand(val profileItem: ProfileItem) : ViewCommand<ProfilesView>("onProfileSwitched", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.onProfileSwitched(profileItem)
        }
    }

    /**
     * Replayed on reattach only while it is the newest SingleStateStrategy command; any later
     * onProfileSwitched, onProfileDeleted or onProfileUpdated call removes it from the queue.
     */
    inner class ShowProfileListCommand(val profiles: List<ProfileItem>) : ViewCommand<ProfilesView>("showProfileList", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilesView) {
            view.showProfileList(profiles)
        }
    }

}
