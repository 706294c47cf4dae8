/*
 * Connects the fragment's presenter field for Moxy as one LOCAL field named "presenter".
 * providePresenter fills in login and password on the injected presenter and returns that same
 * instance. bind writes the presenter Moxy hands back into the field.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter

open class `SwitchDeviceFragment$$PresentersBinder` : PresenterBinder<SwitchDeviceFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SwitchDeviceFragment>> {
        val list = ArrayList<PresenterField<SwitchDeviceFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    open inner class presenterBinder : PresenterField<SwitchDeviceFragment>("presenter", PresenterType.LOCAL, null, SwitchDevicePresenter::class.java) {

        // Hands the login and password from the fragment arguments to the injected presenter.
        override fun providePresenter(target: SwitchDeviceFragment): MvpPresenter<*> {
            // Reading target.login runs the fragment's lazy argument lookup, so the arguments
            // bundle must already be set here.
            target.presenter.login = target.login
            target.presenter.password = target.password
            return target.presenter
        }

        override fun bind(target: SwitchDeviceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SwitchDevicePresenter
        }
    }
}
