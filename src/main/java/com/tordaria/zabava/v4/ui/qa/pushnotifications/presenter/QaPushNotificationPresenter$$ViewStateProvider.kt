/*
 * Returns a new IQaPushNotificationView$$State on every call, so each QaPushNotificationPresenter
 * gets its own command queue and list of attached views.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.`IQaPushNotificationView$$State`

class `QaPushNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IQaPushNotificationView$$State`()
}
