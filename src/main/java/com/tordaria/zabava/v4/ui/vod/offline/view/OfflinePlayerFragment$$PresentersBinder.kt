/*
 * Tells Moxy how to fill OfflinePlayerFragment's presenter property. The single field binder gets
 * a presenter from the fragment's provideOfflinePlayerPresenter, and bind stores the presenter
 * Moxy chose back into the fragment.
 */
package com.tordaria.zabava.v4.ui.vod.offline.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter

class `OfflinePlayerFragment$$PresentersBinder` : PresenterBinder<OfflinePlayerFragment>() {
    override fun getPresenterFields(): List<PresenterField<OfflinePlayerFragment>> {
        val presenters = ArrayList<PresenterField<OfflinePlayerFragment>>(1)

        presenters.add(PresenterFieldBinder())

        return presenters
    }

    inner class PresenterFieldBinder : PresenterField<OfflinePlayerFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        OfflinePlayerPresenter::class.java
    ) {

        override fun providePresenter(delegate: OfflinePlayerFragment): MvpPresenter<*> {
            // Called when Moxy needs a new presenter for this field; the fragment decides how it
            // is built.
            return delegate.provideOfflinePlayerPresenter()
        }

        override fun bind(delegate: OfflinePlayerFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class makes this cast throw ClassCastException.
            delegate.presenter = presenter as OfflinePlayerPresenter
        }
    }
}
