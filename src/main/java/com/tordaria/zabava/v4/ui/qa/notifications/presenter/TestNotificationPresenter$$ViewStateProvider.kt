/*
 * Supplies Moxy with this presenter's view state: each getViewState call returns a new
 * TestNotificationView$$State.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.notifications.view.`TestNotificationView$$State`

class `TestNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TestNotificationView$$State`()
    }
}
