/*
 * Supplies Moxy with a new IQaLoginView$$State for QaLoginPresenter. Commands the presenter sends
 * through viewState pass through that state, which stores them for views that attach later.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.login.view.`IQaLoginView$$State`

open class `QaLoginPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IQaLoginView$$State`()
    }
}
