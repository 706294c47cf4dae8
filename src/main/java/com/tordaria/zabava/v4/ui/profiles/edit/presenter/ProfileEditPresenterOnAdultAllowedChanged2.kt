/*
 * Error handler for the adult-content patch: it ignores the error and tells the view to set the
 * switch back to the negation of allowed.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import io.reactivex.functions.Consumer

class ProfileEditPresenterOnAdultAllowedChanged2(private val presenter: ProfileEditPresenter, private val allowed: Boolean) : Consumer<Any> {
    override fun accept(t: Any) {
        // Restore the previous state of the switch
        presenter.viewState.onAdultAllowedChangedError(!allowed)
    }
}
