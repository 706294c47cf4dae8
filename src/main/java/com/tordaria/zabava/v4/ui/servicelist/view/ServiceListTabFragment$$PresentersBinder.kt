/*
 * Supplies Moxy with the fragment's presenter field. providePresenter takes the presenter already
 * injected into the fragment, sets its tabPosition from the fragment's serviceTypeId and returns
 * that same instance. bind writes a presenter back into the fragment field. getPresenterFields
 * exposes this single field binder, so the fragment must have its presenter injected before Moxy
 * asks for it.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter

class `ServiceListTabFragment$$PresentersBinder` : PresenterBinder<ServiceListTabFragment>() {
    inner class presenterBinder : PresenterField<ServiceListTabFragment>("presenter", PresenterType.LOCAL, null, ServiceListTabPresenter::class.java) {
        // Hands the injected presenter the service type taken from the fragment arguments
        public override fun providePresenter(delegated: ServiceListTabFragment): MvpPresenter<*> {
            val servicePresenter = delegated.presenter
            servicePresenter.tabPosition = delegated.serviceTypeId
            return delegated.presenter
        }

        public override fun bind(delegated: ServiceListTabFragment, servicePresenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            delegated.presenter = servicePresenter as ServiceListTabPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<ServiceListTabFragment>> {
        val presenterBinders = ArrayList<PresenterField<ServiceListTabFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }
}
