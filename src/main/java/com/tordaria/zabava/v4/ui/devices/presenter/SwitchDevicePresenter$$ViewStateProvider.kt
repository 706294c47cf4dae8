/*
 * Gives the switch-device presenter its view state: each getViewState call returns a new
 * ISwitchDeviceView$$State instance.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.devices.view.`ISwitchDeviceView$$State`

open class `SwitchDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISwitchDeviceView$$State`()
    }
}
