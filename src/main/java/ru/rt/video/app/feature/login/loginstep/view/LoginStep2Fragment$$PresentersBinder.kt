/*
 * Tells Moxy how to fill LoginStep2Fragment's loginStep2Presenter field. There is one LOCAL field
 * with a null tag; providePresenter takes its presenter from the parent's LoginPresenter, and bind
 * casts it back into the fragment.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter

public class `LoginStep2Fragment$$PresentersBinder` : PresenterBinder<LoginStep2Fragment>() {

    /**
     * A new list and field object are built on every call.
     */
    override fun getPresenterFields(): List<PresenterField<LoginStep2Fragment>>
        = ArrayList<PresenterField<LoginStep2Fragment>>(1).apply {
              add(loginStep2PresenterBinder())  }

    inner class loginStep2PresenterBinder : PresenterField<LoginStep2Fragment>("loginStep2Presenter", PresenterType.LOCAL, null, LoginStep2Presenter::class.java) {
            override fun bind(container: LoginStep2Fragment, presenter: MvpPresenter<*>) {
                // The cast throws ClassCastException if Moxy hands over a presenter of another
                // type for this field.
                container.loginStep2Presenter = presenter as LoginStep2Presenter
            }

            /**
             * The presenter is taken from the parent's LoginPresenter rather than created here.
             * This needs the parent to be a LoginFragment and shares one instance with it.
             */
            override fun providePresenter(delegated: LoginStep2Fragment): MvpPresenter<*> =
                delegated.loginPresenter.loginStep2Presenter
    }
}
