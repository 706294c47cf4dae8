/*
 * Registers ServiceDetailsComplexFragment's single presenter field with Moxy. providePresenter
 * hands over the presenter already held by the fragment, and bind stores the presenter Moxy keeps
 * back into the same field. This is the same shape as the dialog fragment's binder, for the
 * non-dialog screen.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter

/**
 * Supplies the injected presenter to the MVP delegate.
 */
class `ServiceDetailsComplexFragment$$PresentersBinder`: PresenterBinder<ServiceDetailsComplexFragment>() {
     /**
      * Each call returns a new single-entry list.
      */
     override fun getPresenterFields(): List<PresenterField<ServiceDetailsComplexFragment>> {
        // Holds exactly one field, so the capacity is 1.
        val presenterBinders = ArrayList<PresenterField<ServiceDetailsComplexFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * LOCAL type with no tag; the declared class matches the cast in bind.
     */
    inner class presenterBinder: PresenterField<ServiceDetailsComplexFragment>("presenter", PresenterType.LOCAL, null, ServiceComplexOptionsPresenter::class.java) {
        /**
         * The lateinit presenter has to be injected before this runs.
         */
        override fun providePresenter(delegated: ServiceDetailsComplexFragment): MvpPresenter<*>? = delegated.presenter
        override fun bind(delegated: ServiceDetailsComplexFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not ServiceComplexOptionsPresenter fails the cast.
            delegated.presenter = presenter as ServiceComplexOptionsPresenter}
    }
}
