/*
 * Tells Moxy that ServiceListFragment has one presenter field and how to fill it.
 * getPresenterFields returns a single PresenterField. Moxy asks that field for an instance with
 * providePresenter and later stores the instance it kept or created with bind. No factory is used
 * here: the instance offered is whatever the fragment's presenter property already holds, so that
 * property must be set before Moxy asks.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter

/**
 * Exposes the single presenter field to Moxy under the name "presenter".
 */
open class `ServiceListFragment$$PresentersBinder` : PresenterBinder<ServiceListFragment>() {

    override fun getPresenterFields(): List<PresenterField<ServiceListFragment>> {
        // The capacity of 1 matches the one field added below.
        val presenterBinders = ArrayList<PresenterField<ServiceListFragment>>(1)

        val presenter_presenterBinder = presenterBinder()

        presenterBinders.add(presenter_presenterBinder)

        return presenterBinders
    }

    /**
     * The field is local to this fragment and has no presenter id. ServiceListPresenter is passed
     * so Moxy knows the concrete type to expect.
     */
    inner class presenterBinder : PresenterField<ServiceListFragment>(
        "presenter", PresenterType.LOCAL, null,
        ServiceListPresenter::class.java
    ) {

        /**
         * Returns whatever the field currently holds on the fragment.
         */
        override fun providePresenter(delegated: ServiceListFragment): MvpPresenter<*> = delegated.presenter

        /**
         * The target parameter is the same fragment that providePresenter received as delegated.
         */
        override fun bind(target: ServiceListFragment, presenter: MvpPresenter<*>) {
            // Moxy supplies the presenter it created or kept, and it is written back into the
            // field.
            target.presenter = presenter as ServiceListPresenter
        }
    }
}
