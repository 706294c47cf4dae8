/*
 * Moxy presenter binder for AgeLevelFragment. It declares one LOCAL presenter field named
 * "presenter" for AgeLevelPresenter. Instead of constructing a presenter, it returns the
 * fragment's Dagger-injected one after copying the fragment's profile into it, and bind writes the
 * presenter back into the fragment.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter

class `AgeLevelFragment$$PresentersBinder` : PresenterBinder<AgeLevelFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AgeLevelFragment>> {
        return ArrayList<PresenterField<AgeLevelFragment>>(1).also {
            it.add(PresenterFieldBinder())
        }
    }

    inner class PresenterFieldBinder : PresenterField<AgeLevelFragment>("presenter", PresenterType.LOCAL, null, AgeLevelPresenter::class.java) {
        override fun providePresenter(delegated: AgeLevelFragment): MvpPresenter<*> {
            // The profile is set before the presenter is returned, so it is in place before Moxy
            // starts using the presenter.
            delegated.presenter.profile = delegated.profile
            return delegated.presenter
        }

        override fun bind(delegated: AgeLevelFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as AgeLevelPresenter
        }
    }
}
