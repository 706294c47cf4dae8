/*
 * Success handler for the name patch: it ignores the result and tells the view the change
 * succeeded.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import io.reactivex.functions.Consumer

class ProfileEditPresenterOnNameChanged1(private val presenter: ProfileEditPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        presenter.viewState.onNameChangedSuccess()
    }

}
