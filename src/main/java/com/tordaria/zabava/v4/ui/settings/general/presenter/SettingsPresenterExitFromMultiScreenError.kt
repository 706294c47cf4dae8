/*
 * Handles failures of the multiscreen exit chain. An unauthorized session closes the current
 * screen and makes login the new root; any other error is shown as a resolved error toast.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.functions.Consumer

import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException

class SettingsPresenterExitFromMultiScreenError(private val presenter: SettingsPresenter) : Consumer<Throwable?> {
    override fun accept(it: Throwable?) {
        if (it is UnauthorizedSessionException) {
            presenter.router.exit()
            presenter.router.newRootScreen(Screens.LOGIN)
        } else {
            presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(it))
        }
    }

}
