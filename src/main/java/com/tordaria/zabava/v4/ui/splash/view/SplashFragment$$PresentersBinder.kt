/*
 * Tells Moxy how to fill SplashFragment's presenter property. The one field binder gets a new
 * presenter from the fragment's provideSplashPresenter, and bind writes the presenter Moxy settled
 * on back into the fragment's presenter property.
 */
package com.tordaria.zabava.v4.ui.splash.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter

/**
 * Binds the fragment's "presenter" field; the presenter comes from the fragment's
 * @ProvidePresenter method.
 */
class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): List<PresenterField<SplashFragment>> {
        val presenters = ArrayList<PresenterField<SplashFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SplashFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SplashPresenter::class.java
    ) {
        override fun bind(delegated: SplashFragment, presenter: MvpPresenter<*>) {
            // Any presenter of another class makes this cast throw ClassCastException.
            delegated.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashFragment): MvpPresenter<*> = delegated.provideSplashPresenter()
    }
}
