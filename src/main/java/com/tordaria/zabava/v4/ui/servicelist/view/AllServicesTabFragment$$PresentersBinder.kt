/*
 * Binds AllServicesTabFragment's presenter field for Moxy: the presenter is read from the fragment
 * and the one Moxy keeps is written back into the same field.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter

/**
 * Lets the presenter library read and assign the fragment's presenter field through one
 * PresenterField entry.
 */
class `AllServicesTabFragment$$PresentersBinder` : PresenterBinder<AllServicesTabFragment>() {

    /**
     * Declared as a LOCAL AllServicesTabPresenter with no tag.
     */
    inner class presenterBinder : PresenterField<AllServicesTabFragment>("presenter", PresenterType.LOCAL, null, AllServicesTabPresenter::class.java) {

        override fun providePresenter(delegated: AllServicesTabFragment): MvpPresenter<*> {
            // Returns whatever the field already holds; nothing is created here.
            return delegated.presenter
        }

        override fun bind(delegated: AllServicesTabFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the supplied presenter is not an AllServicesTabPresenter.
            delegated.presenter = presenter as AllServicesTabPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<AllServicesTabFragment>> {
        // A one-capacity list holding the single entry, rebuilt on every call.
        return ArrayList<PresenterField<AllServicesTabFragment>>(1).apply {
            add(presenterBinder())
        }
    }

}
