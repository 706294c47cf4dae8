package com.tordaria.zabava.v4.notification.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.notification.view.IPopupViewState

class PopupPresenterViewStateProvider : ViewStateProvider() {
    /**
     * Builds a new IPopupViewState on every call; no instance is cached or shared between calls.
     */
    override fun a(): MvpViewState<out MvpView> {
        return IPopupViewState()
    }
}
