/*
 * Tells Moxy that LoginStep1Fragment has one presenter field, loginStep1Presenter, of LOCAL type
 * with no tag. Moxy obtains the instance through providePresenter, and bind writes it back into
 * the fragment.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter

public class `LoginStep1Fragment$$PresentersBinder` : PresenterBinder<LoginStep1Fragment>() {

    override fun getPresenterFields(): List<PresenterField<LoginStep1Fragment>>
        = ArrayList<PresenterField<LoginStep1Fragment>>(1).apply {
              add(loginStep1PresenterBinder())  }

    inner class loginStep1PresenterBinder : PresenterField<LoginStep1Fragment>("loginStep1Presenter", PresenterType.LOCAL, null, LoginStep1Presenter::class.java) {
            override fun bind(container: LoginStep1Fragment, presenter: MvpPresenter<*>) {
                container.loginStep1Presenter = presenter as LoginStep1Presenter
            }

            /**
             * Reuses the step-one presenter held by the parent LoginPresenter instead of building
             * a new one. It reaches it through the fragment's lazy loginPresenter, so the fragment
             * must already sit inside a LoginFragment.
             */
            override fun providePresenter(delegated: LoginStep1Fragment): MvpPresenter<*> =
                delegated.loginPresenter.loginStep1Presenter
    }
}
