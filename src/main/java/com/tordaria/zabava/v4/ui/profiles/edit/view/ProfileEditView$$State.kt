/*
 * Records and forwards ProfileEditView calls for the Moxy presenter layer. Each method wraps its
 * arguments in a ViewCommand, hands it to viewCommands so the command's strategy decides whether
 * it is kept, and then calls the same method on every attached view. Kept commands are replayed
 * through their apply method when a view attaches later. Toast and name-success commands use
 * SkipStrategy, so they reach only views attached at call time. Profile updates and adult-flag
 * errors use SingleStateStrategy, so the latest of them survives reattachment.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.ProfileItem

class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {

    /**
     * The queue calls apply on replay, but with SkipStrategy this command is never queued, so an
     * error toast raised while no view is attached is lost.
     */
    inner class ShowErrorToastCommand(val text: CharSequence) : ViewCommand<ProfileEditView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showErrorToast(text)
        }
    }

    inner class ShowInfoToastCommand(val text: CharSequence) : ViewCommand<ProfileEditView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showInfoToast(text)
        }
    }

    /**
     * SingleStateStrategy empties the queue before adding this command, so a reattached view
     * receives only whichever profile update or adult-flag error came last.
     */
    inner class OnProfileUpdatedCommand(val profileItem: ProfileItem) : ViewCommand<ProfileEditView>("onProfileUpdated", SingleStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onProfileUpdated(profileItem)
        }
    }

    inner class OnAdultAllowedChangedErrorCommand(val adultAllowed: Boolean) : ViewCommand<ProfileEditView>("onAdultAllowedChangedError", SingleStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onAdultAllowedChangedError(adultAllowed)
        }
    }

    inner class OnNameChangedSuccessCommand : ViewCommand<ProfileEditView>("onNameChangedSuccess", SkipStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onNameChangedSuccess()
        }
    }


    override fun showInfoToast(text: CharSequence) {
        val command = ShowInfoToastCommand(text)
        viewCommands.beforeApply(command)

        // With no view attached the method stops after beforeApply, so a queued command waits for
        // a view and afterApply is not reached.
        if (hasNotView()) return

        for (view in views) view.showInfoToast(text)

        viewCommands.afterApply(command)
    }

    override fun onProfileUpdated(profileItem: ProfileItem) {
        val command = OnProfileUpdatedCommand(profileItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.onProfileUpdated(profileItem)

        viewCommands.afterApply(command)
    }

    override fun onAdultAllowedChangedError(adultAllowed: Boolean) {
        val command = OnAdultAllowedChangedErrorCommand(adultAllowed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.onAdultAllowedChangedError(adultAllowed)

        viewCommands.afterApply(command)
    }

    override fun onNameChangedSuccess() {
        val command = OnNameChangedSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.onNameChangedSuccess()

        viewCommands.afterApply(command)
    }

    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showErrorToast(text)

        viewCommands.afterApply(command)
    }

}
