/*
 * Only hides the delete confirmation dialog; no profile is touched.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

internal class ProfilesPresenterOnProfileActionClicked6(private val presenter: ProfilesPresenter) : () -> Unit {

    override fun invoke() {
        presenter.viewState.hideDeleteConfirmationDialog()
    }
}
