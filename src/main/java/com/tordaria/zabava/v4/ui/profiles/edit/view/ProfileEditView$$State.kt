package com.tordaria.zabava.v4.ui.profiles.edit.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.ProfileItem

class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {

    /**
     * Toasts use SkipStrategy, so they are not kept for replay and a view attached later never
     * sees an old toast.
     */
    inner class ShowErrorToastCommand(val text: CharSequence) : ViewCommand<ProfileEditView>("showErrorToast", SkipStrategy::class.java) {
        override fun a(view: ProfileEditView) {
            view.showErrorToast(text)
        }
    }

    inner class ShowInfoToastCommand(val text: CharSequence) : ViewCommand<ProfileEditView>("showInfoToast", SkipStrategy::class.java) {
        override fun a(view: ProfileEditView) {
            view.showInfoToast(text)
        }
    }

    /**
     * SingleStateStrategy drops earlier queued commands, so a re-attached view replays only this
     * latest profile update.
     */
    inner class OnProfileUpdatedCommand(val profileItem: ProfileItem) : ViewCommand<ProfileEditView>("onProfileUpdated", SingleStateStrategy::class.java) {
        override fun a(view: ProfileEditView) {
            view.onProfileUpdated(profileItem)
        }
    }

    /**
     * With SingleStateStrategy this error also clears earlier commands, including any pending
     * profile update.
     */
    inner class OnAdultAllowedChangedErrorCommand(val adultAllowed: Boolean) : ViewCommand<ProfileEditView>("onAdultAllowedChangedError", SingleStateStrategy::class.java) {
        override fun a(view: ProfileEditView) {
            view.onAdultAllowedChangedError(adultAllowed)
        }
    }

    /**
     * Name-change success is one-shot under SkipStrategy and is not repeated when a view
     * re-attaches.
     */
    inner class OnNameChangedSuccessCommand : ViewCommand<ProfileEditView>("onNameChangedSuccess", SkipStrategy::class.java) {
        override fun a(view: ProfileEditView) {
            view.onNameChangedSuccess()
        }
    }


    override fun showInfoToast(text: CharSequence) {
        val command = ShowInfoToastCommand(text)
        g_.a(command)

        if (z_()) return

        for (view in e_) view.showInfoToast(text)

        g_.b(command)
    }

    override fun onProfileUpdated(profileItem: ProfileItem) {
        val command = OnProfileUpdatedCommand(profileItem)
        g_.a(command)

        if (z_()) return

        for (view in e_) view.onProfileUpdated(profileItem)

        g_.b(command)
    }

    override fun onAdultAllowedChangedError(adultAllowed: Boolean) {
        val command = OnAdultAllowedChangedErrorCommand(adultAllowed)
        g_.a(command)

        if (z_()) return

        for (view in e_) view.onAdultAllowedChangedError(adultAllowed)

        g_.b(command)
    }

    override fun onNameChangedSuccess() {
        val command = OnNameChangedSuccessCommand()
        g_.a(command)

        if (z_()) return

        for (view in e_) view.onNameChangedSuccess()

        g_.b(command)
    }

    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        g_.a(command)

        if (z_()) return

        for (view in e_) view.showErrorToast(text)

        g_.b(command)
    }

}
