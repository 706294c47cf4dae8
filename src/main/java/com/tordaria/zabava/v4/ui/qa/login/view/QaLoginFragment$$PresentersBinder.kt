/*
 * Binds the login fragment's presenter for the Moxy library. It declares one local, untagged field
 * named "presenter" of type QaLoginPresenter. The presenter is supplied by reading the fragment's
 * own field, and it is written back into that field on bind.
 */
package com.tordaria.zabava.v4.ui.qa.login.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter

open class `QaLoginFragment$$PresentersBinder` : PresenterBinder<QaLoginFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<QaLoginFragment>>? {
        return mutableListOf<PresenterField<QaLoginFragment>>(presenterBinder())
    }

    open inner class presenterBinder : PresenterField<QaLoginFragment>(
        "presenter", PresenterType.LOCAL, null,
        QaLoginPresenter::class.java
    ) {
        override fun providePresenter(delegated: QaLoginFragment): MvpPresenter<*>? {
            return delegated.presenter
        }

        override fun bind(target: QaLoginFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if the library hands over a presenter
            // that is not a QaLoginPresenter.
            target.presenter = presenter as QaLoginPresenter
        }
    }
}
