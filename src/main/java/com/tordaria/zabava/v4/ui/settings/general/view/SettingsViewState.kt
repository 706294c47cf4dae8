/*
 * Records SettingsView calls as Moxy ViewCommand objects and forwards them to every attached view,
 * so that a view attaching later can be replayed the calls worth keeping. Every override follows
 * the same order: build the command, pass it to mViewCommands.beforeApply so its strategy can
 * update the stored queue, stop if hasNotView() reports no view, otherwise call the same method on
 * each view in mViews and finish with afterApply. AddToEndSingleStrategy commands keep only the
 * latest call of their kind for replay. SkipStrategy commands, used for navigation, toasts, bottom
 * sheets and dialogs, are never stored, so they are lost when no view is attached. Paired show and
 * hide calls share one tag handed to AddToEndSingleTagStrategy.
 */
package com.tordaria.zabava.v4.ui.settings.general.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.utils.AutoPlayMode
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.SettingType
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every interface method is overridden as final, so a subclass can add members but cannot change
 * how calls are recorded and forwarded.
 */
open class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {
    /**
     * Uses the same "PROGRESS_DIALOG_TAG" string as HideProgressDialogCommand, so the tag strategy
     * receives the show and hide calls under one key.
     */
    inner class ShowProgressDialogCommand :
        ViewCommand<SettingsView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showProgressDialog()
        }
    }

    final override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        // beforeApply runs before the view check, so the strategy sees the command even when
        // nothing is attached. This is what lets a stored command be replayed once a view
        // attaches.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here, and afterApply is never reached for this
        // call.
        if (hasNotView()) {
            return
        }
        // Attached views get a direct method call instead of command.apply. apply is used only
        // when the stored queue is replayed to a view that attaches later.
        for (view in mViews) {
            view.showProgressDialog()
        }
        // afterApply comes last, after every attached view has handled the call, so the strategy
        // can adjust the queue knowing the command was delivered.
        mViewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand :
        ViewCommand<SettingsView>("PROGRESS_DIALOG_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.hideProgressDialog()

        }
    }

    final override fun hideProgressDialog() {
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

    /**
     * "PROGRESS_TAG" differs from "PROGRESS_DIALOG_TAG", so inline progress and the progress
     * dialog are kept under separate keys and do not displace each other.
     */
    inner class ShowProgressCommand :
        ViewCommand<SettingsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showProgress()

        }
    }

    final override fun showProgress() {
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

    /**
     * Pairs with ShowProgressCommand through the shared "PROGRESS_TAG" string.
     */
    inner class HideProgressCommand :
        ViewCommand<SettingsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.hideProgress()
        }
    }

    final override fun hideProgress() {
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

    /**
     * Shares the "password" tag with ShowPasswordSettingsCommand, so hiding and showing the
     * password settings go to the strategy as one key.
     */
    inner class HidePasswordSettingsCommand :
        ViewCommand<SettingsView>("password", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.hidePasswordSettings()
        }
    }

    final override fun hidePasswordSettings() {
        val command = HidePasswordSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hidePasswordSettings()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same tag as HidePasswordSettingsCommand, so only the tag strategy's handling of that key
     * decides which of the two calls is replayed.
     */
    inner class ShowPasswordSettingsCommand :
        ViewCommand<SettingsView>("password", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showPasswordSettings()
        }
    }

    final override fun showPasswordSettings() {
        val command = ShowPasswordSettingsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPasswordSettings()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer call replaces the stored one. For example, if the mode
     * changes to A and then to B while detached, only B is replayed on attach.
     */
    inner class OnAutoPlayModeChangedCommand(val mode: AutoPlayMode) :
        ViewCommand<SettingsView>("onAutoPlayModeChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onAutoPlayModeChanged(mode)
        }
    }

    final override fun onAutoPlayModeChanged(mode: AutoPlayMode) {
        val command = OnAutoPlayModeChangedCommand(mode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onAutoPlayModeChanged(mode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue. The promo screen opens only for views attached at
     * call time and is never reopened on a later attach.
     */
    inner class ShowAddPromoScreenCommand(val settings: AccountSettings) :
        ViewCommand<SettingsView>("showAddPromoScreen", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showAddPromoScreen(settings)
        }
    }

    final override fun showAddPromoScreen(settings: AccountSettings) {
        val command = ShowAddPromoScreenCommand(settings)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAddPromoScreen(settings)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showErrorToast is not declared in SettingsView itself; it comes from one of the inherited
     * view interfaces. Like every SkipStrategy command, a toast sent while detached is dropped.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<SettingsView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorToast(message)
        }
    }

    final override fun showErrorToast(message: CharSequence) {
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

    /**
     * Info toasts follow the same skip rule as error toasts, each under its own method-name tag.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<SettingsView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showInfoToast(message)
        }
    }

    final override fun showInfoToast(message: CharSequence) {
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

    /**
     * The field is named item but holds the defaultItem argument of showMainScreen.
     */
    inner class ShowMainScreenCommand(val item: MenuItem) :
        ViewCommand<SettingsView>("showMainScreen", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showMainScreen(item)
        }
    }

    /**
     * Navigation to the main screen is not stored, so reattaching a view never repeats it.
     */
    final override fun showMainScreen(defaultItem: MenuItem) {
        val command = ShowMainScreenCommand(defaultItem)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMainScreen(defaultItem)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Profile and settings are stored together and replaced together, so a replay always restores
     * the pair from the same call.
     */
    inner class ShowCurrentProfileCommand(
        val currentProfile: Profile, val settings: AccountSettings
    ) : ViewCommand<SettingsView>("showCurrentProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showCurrentProfile(currentProfile, settings)
        }
    }

    /**
     * Of the commands not found in the inherited interfaces, this is one of three (with the
     * updated phone and email) whose data survives detach. The other is the auto-play mode change.
     */
    final override fun showCurrentProfile(currentProfile: Profile, settings: AccountSettings) {
        val command = ShowCurrentProfileCommand(currentProfile, settings)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCurrentProfile(currentProfile, settings)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both flags are captured at call time and passed unchanged to the view. With no view attached
     * the bottom sheet request is discarded.
     */
    inner class ShowPhoneBottomSheetCommand(val isNavigate: Boolean, val hasPhone: Boolean) :
        ViewCommand<SettingsView>("showPhoneBottomSheet", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showPhoneBottomSheet(isNavigate, hasPhone)
        }
    }

    final override fun showPhoneBottomSheet(isNavigate: Boolean, hasPhone: Boolean) {
        val command = ShowPhoneBottomSheetCommand(isNavigate, hasPhone)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPhoneBottomSheet(isNavigate, hasPhone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; the command exists only to carry the call through the strategy.
     */
    inner class ShowPasswordBottomSheetCommand : ViewCommand<SettingsView>("showPasswordBottomSheet", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showPasswordBottomSheet()
        }
    }

    final override fun showPasswordBottomSheet() {
        val command = ShowPasswordBottomSheetCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPasswordBottomSheet()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Mirrors ShowPhoneBottomSheetCommand, with hasEmail in place of hasPhone.
     */
    inner class ShowEmailBottomSheetCommand(val isNavigate: Boolean, val hasEmail: Boolean) : ViewCommand<SettingsView>("showEmailBottomSheet", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showEmailBottomSheet(isNavigate, hasEmail)
        }
    }

    final override fun showEmailBottomSheet(isNavigate: Boolean, hasEmail: Boolean) {
        val command = ShowEmailBottomSheetCommand(isNavigate, hasEmail)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showEmailBottomSheet(isNavigate, hasEmail)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The newest phone string replaces any stored one. For example, calls with two numbers while
     * detached replay only the second.
     */
    inner class ShowUpdatedPhoneCommand(val newPhone: String) : ViewCommand<SettingsView>("showUpdatedPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showUpdatedPhone(newPhone)
        }
    }

    final override fun showUpdatedPhone(newPhone: String) {
        val command = ShowUpdatedPhoneCommand(newPhone)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showUpdatedPhone(newPhone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same replacement rule as the phone command, applied to the email string.
     */
    inner class ShowUpdatedEmailCommand(val newEmail: String) : ViewCommand<SettingsView>("showUpdatedEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showUpdatedEmail(newEmail)
        }
    }

    final override fun showUpdatedEmail(newEmail: String) {
        val command = ShowUpdatedEmailCommand(newEmail)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showUpdatedEmail(newEmail)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation to parental control is skipped, not stored, so it opens at most once per call.
     */
    inner class ShowParentalControlScreenCommand :
        ViewCommand<SettingsView>("showParentalControlScreen", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showParentalControlScreen()
        }
    }

    final override fun showParentalControlScreen() {
        val command = ShowParentalControlScreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showParentalControlScreen()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening the auto-play chooser is not stored; the chosen mode comes back separately through
     * onAutoPlayModeChanged, which is kept.
     */
    inner class ShowAutoPlayModeChooserCommand :
        ViewCommand<SettingsView>("showAutoPlayModeChooser", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showAutoPlayModeChooser()
        }
    }

    final override fun showAutoPlayModeChooser() {
        val command = ShowAutoPlayModeChooserCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAutoPlayModeChooser()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The delete-device screen is opened only for views attached at call time.
     */
    inner class ShowDeleteDeviceScreenCommand :
        ViewCommand<SettingsView>("showDeleteDeviceScreen", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showDeleteDeviceScreen()
        }
    }

    final override fun showDeleteDeviceScreen() {
        val command = ShowDeleteDeviceScreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showDeleteDeviceScreen()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * settingType travels with the settings object, so the view gets both values from one call.
     */
    inner class ShowChangeSettingsScreenCommand(val settings: AccountSettings, val settingType: SettingType) :
        ViewCommand<SettingsView>("showChangeSettingsScreen", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showChangeSettingsScreen(settings, settingType)
        }
    }

    final override fun showChangeSettingsScreen(settings: AccountSettings, settingType: SettingType) {
        val command = ShowChangeSettingsScreenCommand(settings, settingType)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showChangeSettingsScreen(settings, settingType)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * count is passed to the view as is, with no range check here. The dialog request is not
     * stored for later views.
     */
    inner class ShowLogoutDialogCommand(val count: Int) :
        ViewCommand<SettingsView>("showLogoutDialog", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showLogoutDialog(count)
        }
    }

    final override fun showLogoutDialog(count: Int) {
        val command = ShowLogoutDialogCommand(count)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLogoutDialog(count)
        }
        mViewCommands.afterApply(command)
    }
}
