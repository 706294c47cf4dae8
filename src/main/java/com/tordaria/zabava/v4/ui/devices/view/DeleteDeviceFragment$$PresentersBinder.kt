/*
 * Connects DeleteDeviceFragment's presenter property to Moxy. getPresenterFields reports one LOCAL
 * field named presenter, with no tag and the class DeleteDevicePresenter. providePresenter returns
 * the instance the fragment already holds, and bind writes the presenter Moxy supplies back into
 * that property.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter

open class `DeleteDeviceFragment$$PresentersBinder` : PresenterBinder<DeleteDeviceFragment>() {
    override fun getPresenterFields(): List<PresenterField<DeleteDeviceFragment>> {
        val presenterFields = ArrayList<PresenterField<DeleteDeviceFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    open inner class presenterBinder : PresenterField<DeleteDeviceFragment>("presenter", PresenterType.LOCAL, null, DeleteDevicePresenter::class.java) {
        override fun providePresenter(delegated: DeleteDeviceFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: DeleteDeviceFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class throws ClassCastException here.
            container.presenter = (presenter as DeleteDevicePresenter)
        }
    }
}
