/*
 * Tells the MVP library how to supply and reattach ProfilePinFragment's single local presenter,
 * stored in the field named "presenter". Instead of creating one, it reuses the injected instance
 * and first gives it the fragment's "data" argument.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter

import java.util.ArrayList

class `ProfilePinFragment$$PresentersBinder` : PresenterBinder<ProfilePinFragment>() {
    override fun getPresenterFields(): List<PresenterField<ProfilePinFragment>> {
        // Capacity 1 matches the one presenter field.
        val presenters = ArrayList<PresenterField<ProfilePinFragment>>(1)

        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Binds [ProfilePinFragment.presenter] and hands it the screen data from the arguments.
     */
    inner class presenterBinder : PresenterField<ProfilePinFragment>("presenter", PresenterType.LOCAL, null, ProfilePinPresenter::class.java) {
        override fun providePresenter(delegated: ProfilePinFragment): MvpPresenter<*> {
            val fragment = delegated
            // Set before returning so the presenter has the data from its first use; reading
            // dataLazy throws if the fragment has no arguments.
            fragment.presenter.pendingData = fragment.dataLazy.value
            return fragment.presenter
        }

        override fun bind(delegated: ProfilePinFragment, presenter: MvpPresenter<*>) {
            // The cast fails for any presenter that is not a ProfilePinPresenter.
            delegated.presenter = presenter as ProfilePinPresenter
        }
    }
}
