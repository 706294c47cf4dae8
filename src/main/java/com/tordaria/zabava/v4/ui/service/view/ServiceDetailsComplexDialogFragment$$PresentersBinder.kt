/*
 * Connects ServiceDetailsComplexDialogFragment's presenter field to Moxy through one
 * PresenterField entry named "presenter". Moxy reads the presenter from the fragment through
 * providePresenter and writes the one it keeps back through bind.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter

/**
 * Hands the Dagger-injected presenter to the MVP delegate rather than letting it create one.
 */
class `ServiceDetailsComplexDialogFragment$$PresentersBinder`: PresenterBinder<ServiceDetailsComplexDialogFragment>() {
     /**
      * A new list is built on every call, so callers never share or alter one list.
      */
     override fun getPresenterFields(): List<PresenterField<ServiceDetailsComplexDialogFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenterBinders = ArrayList<PresenterField<ServiceDetailsComplexDialogFragment>>(1)
        // Exactly one entry, so only this field is managed for the dialog.
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * The field is registered as LOCAL with no tag and declared as ServiceComplexOptionsPresenter,
     * the type bind casts to.
     */
    inner class presenterBinder: PresenterField<ServiceDetailsComplexDialogFragment>("presenter", PresenterType.LOCAL, null, ServiceComplexOptionsPresenter::class.java) {
        /**
         * The lateinit field must already be injected when this is called.
         */
        override fun providePresenter(delegated: ServiceDetailsComplexDialogFragment): MvpPresenter<*>? = delegated.presenter
        override fun bind(delegated: ServiceDetailsComplexDialogFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if given any other presenter type.
            delegated.presenter = presenter as ServiceComplexOptionsPresenter}
    }
}
