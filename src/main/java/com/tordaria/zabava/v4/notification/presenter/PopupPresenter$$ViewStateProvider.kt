/*
 * Tells Moxy which view state buffers the popup presenter's commands: IPopupView$$State, which
 * forwards dismiss to attached views and queues it otherwise.
 */
package com.tordaria.zabava.v4.notification.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.notification.view.`IPopupView$$State`

class `PopupPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new IPopupView$$State on every call; no instance is cached or shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPopupView$$State`()
    }
}
