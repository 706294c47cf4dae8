/*
 * Tells Moxy how to fill SplashErrorFragment's presenter property. getPresenterFields returns a
 * single field binder: its providePresenter asks the fragment to create a SplashErrorPresenter,
 * and its bind stores the presenter Moxy picked back into the fragment.
 */
package com.tordaria.zabava.v4.ui.splash.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter

/**
 * Binds the fragment's "presenter" field; the presenter comes from the fragment's
 * @ProvidePresenter method.
 */
class `SplashErrorFragment$$PresentersBinder` : PresenterBinder<SplashErrorFragment>() {
    override fun getPresenterFields(): List<PresenterField<SplashErrorFragment>> {
        // Capacity 1 fits the single bound field.
        val presenters = ArrayList<PresenterField<SplashErrorFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SplashErrorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SplashErrorPresenter::class.java
    ) {
        override fun bind(delegated: SplashErrorFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any presenter that is not a
            // SplashErrorPresenter.
            delegated.presenter = presenter as SplashErrorPresenter
        }

        override fun providePresenter(delegated: SplashErrorFragment): MvpPresenter<*> = delegated.createSplashErrorPresenter()
    }
}
