/*
 * Turns each menu view call into a command object, passes it to the inherited mViewCommands queue
 * through beforeApply, and then calls the same method on every view in mViews before finishing
 * with afterApply. The strategy class given to each command decides whether the queue keeps it for
 * views that attach later. List, selection, login, profile and scroll commands use
 * AddToEndSingleStrategy. Main screen, toast and logout dialog commands use SkipStrategy. The
 * progress dialog pair uses AddToEndSingleTagStrategy.
 */
package com.tordaria.zabava.v4.ui.menu.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Records menu view commands and forwards them to the attached views.
class `IMenuView$$State` : MvpViewState<IMenuView>(), IMenuView {

    /**
     * The constructor takes the setMenuItems arguments by position, so the interface's isResetPos
     * is stored as clearSelection and addMenuToBack as animate. apply passes them back in that
     * same order, so reordering either list changes what a reattached view receives.
     */
    inner class SetMenuItemsCommand(
            val items: List<MenuItem>,
            val clearSelection: Boolean,
            val animate: Boolean
    ) : ViewCommand<IMenuView>("setMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.setMenuItems(items, clearSelection, animate)
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer command of this class replaces the older one in the
     * queue. A view restored later therefore gets only the last selected index, not every index
     * selected in between.
     */
    inner class SelectMenuItemCommand(
            val position: Int
    ) : ViewCommand<IMenuView>("selectMenuItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.selectMenuItem(position)
        }
    }

    inner class ShowLoginMenuItemCommand : ViewCommand<IMenuView>("showLoginMenuItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showLoginMenuItem()
        }
    }

    /**
     * Holds the Profile reference given to showProfileMenuItem. Replay hands that same object to
     * views that attach later.
     */
    inner class ShowProfileMenuItemCommand(
            val profile: Profile
    ) : ViewCommand<IMenuView>("showProfileMenuItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showProfileMenuItem(profile)
        }
    }

    inner class SetScrollableCommand(
            val scrollable: Boolean
    ) : ViewCommand<IMenuView>("setScrollable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.setScrollable(scrollable)
        }
    }

    /**
     * Kept with the same strategy as the menu state commands, so a view that attaches after a
     * profile change still receives the latest profile.
     */
    inner class OnProfileChangedCommand(
            val profile: Profile
    ) : ViewCommand<IMenuView>("onProfileChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.onProfileChanged(profile)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue. Navigation to the main screen reaches only
     * views attached at call time and is not repeated when a view reattaches.
     */
    inner class ShowMainScreenCommand(
            val menuItem: MenuItem
    ) : ViewCommand<IMenuView>("showMainScreen", SkipStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showMainScreen(menuItem)
        }
    }

    /**
     * Toasts are one-off messages, so the skip strategy stops them from reappearing when a view is
     * restored.
     */
    inner class ShowInfoToastCommand(
            val message: CharSequence
    ) : ViewCommand<IMenuView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Both the show and close logout dialog commands are skipped. A view attached after
     * showLogoutDialog therefore does not reopen the dialog from the queue.
     */
    inner class ShowLogoutDialogCommand(
            val position: Int
    ) : ViewCommand<IMenuView>("showLogoutDialog", SkipStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showLogoutDialog(position)
        }
    }

    inner class CloseLogoutDialogCommand : ViewCommand<IMenuView>("closeLogoutDialog", SkipStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.closeLogoutDialog()
        }
    }

    inner class ShowErrorToastCommand(
            val message: CharSequence
    ) : ViewCommand<IMenuView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Show and hide share the same tag string and the same strategy, while every other command is
     * tagged with its method name. This puts both progress commands under one key for that
     * strategy.
     */
    inner class ShowProgressDialogCommand : ViewCommand<IMenuView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.showProgressDialog()
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<IMenuView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMenuView) {
            view.hideProgressDialog()
        }
    }

    /**
     * The command is recorded before the view check, so the queue holds it even when no view is
     * attached. afterApply runs only after every attached view has had the call.
     */
    override fun setMenuItems(menuItems: List<MenuItem>, isResetPos: Boolean, addMenuToBack: Boolean) {
        val command = SetMenuItemsCommand(menuItems, isResetPos, addMenuToBack)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns right after recording, and afterApply is not
        // called for this command.
        if (hasNotView()) {
            return
        }

        // The loop calls the view method directly rather than command.apply. A change to the
        // parameters must be made here and in SetMenuItemsCommand.apply alike.
        for (i in mViews) {
            i.setMenuItems(menuItems, isResetPos, addMenuToBack)
        }

        mViewCommands.afterApply(command)
    }

    override fun selectMenuItem(i: Int) {
        val command = SelectMenuItemCommand(i)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.selectMenuItem(i)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoginMenuItem() {
        val command = ShowLoginMenuItemCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoginMenuItem()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProfileMenuItem(profile: Profile) {
        val command = ShowProfileMenuItemCommand(profile)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProfileMenuItem(profile)
        }

        mViewCommands.afterApply(command)
    }

    override fun setScrollable(isScrollable: Boolean) {
        val command = SetScrollableCommand(isScrollable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setScrollable(isScrollable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Skipped commands still pass through beforeApply and afterApply like the others. The
     * strategy, not this method, decides that nothing is kept.
     */
    override fun showMainScreen(menuItem: MenuItem) {
        val command = ShowMainScreenCommand(menuItem)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (iView in this.mViews) {
            iView.showMainScreen(menuItem)
        }

        mViewCommands.afterApply(command)
    }

    override fun closeLogoutDialog() {
        val command = CloseLogoutDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeLogoutDialog()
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

    override fun onProfileChanged(profile: Profile) {
        val command = OnProfileChangedCommand(profile)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onProfileChanged(profile)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The position given here is passed unchanged to each attached view's showLogoutDialog.
     */
    override fun showLogoutDialog(position: Int) {
        val command = ShowLogoutDialogCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLogoutDialog(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide follow the same record, forward, afterApply order as the other methods. Only
     * the shared tag and strategy set them apart.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressDialog()
        }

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
}
