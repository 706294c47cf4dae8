/*
 * Supplies a new IDeleteDeviceView$$State each time the Moxy framework asks for the view state of
 * DeleteDevicePresenter.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.devices.view.`IDeleteDeviceView$$State`

class `DeleteDevicePresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IDeleteDeviceView$$State`()
}
