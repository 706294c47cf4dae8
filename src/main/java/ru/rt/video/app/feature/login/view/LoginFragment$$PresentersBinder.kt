/*
 * Lets Moxy manage LoginFragment's presenter field: getPresenterFields returns one PresenterField
 * for it, declared LOCAL with no tag and class LoginPresenter, which Moxy uses to read and set the
 * field.
 */
package ru.rt.video.app.feature.login.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.rt.video.app.feature.login.presenter.LoginPresenter

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {

    inner class presenterBinder : PresenterField<LoginFragment>("presenter", PresenterType.LOCAL, null, LoginPresenter::class.java) {

        override fun providePresenter(delegated: LoginFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(delegated: LoginFragment, presenter: MvpPresenter<*>) {
            // Moxy hands over an MvpPresenter<*>, and the cast fails with ClassCastException if it
            // is not a LoginPresenter.
            delegated.presenter = presenter as LoginPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<LoginFragment>> {
        val presenters = ArrayList<PresenterField<LoginFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
