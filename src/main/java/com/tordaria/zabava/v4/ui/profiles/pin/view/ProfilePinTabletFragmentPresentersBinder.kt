/*
 * Gives Moxy the fragment's one presenter field. Instead of creating a presenter, it hands back
 * the one already injected into the fragment, seeded with the fragment's data, and later stores
 * the attached instance into that same field.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter

/**
 * Binds presenters to the view
 * @see ProfilePinPresenter
 */
open class `ProfilePinTabletFragment$$PresentersBinder` : PresenterBinder<ProfilePinTabletFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<ProfilePinTabletFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ProfilePinTabletFragment>("presenter", PresenterType.LOCAL, null, ProfilePinPresenter::class.java) {
        override fun providePresenter(delegated: ProfilePinTabletFragment): MvpPresenter<*> {
            // pendingData is set on every request, so it holds whatever the arguments carry, null
            // included.
            return delegated.presenter.apply {
                this.pendingData = delegated.data
            }
        }

        override fun bind(container: ProfilePinTabletFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ProfilePinPresenter
        }
    }
}
