/*
 * Builds ServiceDetailsPresenter's Moxy binding for ServiceDetailsFragment. Before the fragment's
 * presenter is handed over, the service is read from the fragment arguments, stored on the
 * fragment and used to set selectedServiceId. So the presenter knows which service to load before
 * Moxy attaches it.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter
import ru.rt.video.app.networkdata.data.Service

open class `ServiceDetailsFragment$$PresentersBinder` : PresenterBinder<ServiceDetailsFragment>() {

    /**
     * Builds a new one-entry list on every call.
     */
    override fun getPresenterFields(): List<PresenterField<ServiceDetailsFragment>> {
        val presenters = ArrayList<PresenterField<ServiceDetailsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL presenter with no tag, declared as ServiceDetailsPresenter so bind's cast matches.
     */
    inner class presenterBinder : PresenterField<ServiceDetailsFragment>("presenter", PresenterType.LOCAL, null, ServiceDetailsPresenter::class.java) {

        /**
         * Before the presenter is returned, the service is read from the arguments and its id is
         * preferred. Otherwise the ARG_SERVICE_ID value is used, which is 0 when absent. Arguments
         * must be non-null.
         */
        override fun providePresenter(fragment: ServiceDetailsFragment): MvpPresenter<*> {
            // The !! throws if the fragment was created without an arguments bundle.
            val service = fragment.arguments!!.getSerializable("ARG_SERVICE")
            // as? yields null both when ARG_SERVICE is missing and when it holds something other
            // than a Service, and that null is stored on the fragment.
            fragment.service = service as? Service
            // Example: a Service with id 42 in the arguments gives 42 whatever serviceIdLazy
            // holds. With no Service, the presenter gets serviceIdLazy.value, read here for the
            // first time if not already read.
            fragment.presenter.selectedServiceId = fragment.service?.id ?: fragment.serviceIdLazy.value
            // Returns the fragment's existing presenter, now carrying the id, instead of creating
            // a new one.
            return fragment.presenter
        }

        /**
         * Assigns the presenter created by the binder back into the fragment's field.
         */
        override fun bind(target: ServiceDetailsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = presenter as ServiceDetailsPresenter
        }
    }
}
