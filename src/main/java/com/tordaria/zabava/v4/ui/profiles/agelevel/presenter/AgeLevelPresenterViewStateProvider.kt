/*
 * Gives Moxy the view-state instance it uses for AgeLevelPresenter, so view commands can be kept
 * and replayed.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.`AgeLevelView$$State`

open class `AgeLevelPresenter$$ViewStateProvider` : ViewStateProvider() {

    final override fun getViewState(): MvpViewState<out MvpView> = `AgeLevelView$$State`()
}
