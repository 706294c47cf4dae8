/*
 * Returns a fresh ISplashErrorView$$State per call, the command buffer for the splash error
 * presenter.
 */
package com.tordaria.zabava.v4.ui.splash.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.splash.view.`ISplashErrorView$$State`

class `SplashErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISplashErrorView$$State`()
}
