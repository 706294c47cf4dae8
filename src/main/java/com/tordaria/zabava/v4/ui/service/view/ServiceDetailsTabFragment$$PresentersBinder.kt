/*
 * Registers ServiceDetailsTabFragment's presenter field with Moxy, leaving creation of the
 * presenter to the fragment's own providePresenter method.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter

class `ServiceDetailsTabFragment$$PresentersBinder` : PresenterBinder<ServiceDetailsTabFragment>() {

    inner class presenterBinder : PresenterField<ServiceDetailsTabFragment>("presenter", PresenterType.LOCAL, null, ServiceDetailsTabPresenter::class.java) {
        override fun bind(target: ServiceDetailsTabFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast.
            target.presenter = presenter as ServiceDetailsTabPresenter
        }

        /**
         * Whatever target.providePresenter returns is what Moxy receives; no setup is done here.
         */
        override fun providePresenter(target: ServiceDetailsTabFragment): MvpPresenter<*> = target.providePresenter()
    }

    /**
     * listOf gives a read-only one-element list, built anew on each call.
     */
    override fun getPresenterFields(): List<PresenterField<ServiceDetailsTabFragment>> = listOf(presenterBinder())
}
