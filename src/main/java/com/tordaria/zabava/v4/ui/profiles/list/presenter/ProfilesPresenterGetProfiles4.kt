/*
 * Shows the throwable's resolved error message as a toast, without logging the throwable.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer

internal class ProfilesPresenterGetProfiles4(private val presenter: ProfilesPresenter) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(it))
    }
}
