/*
 * Supplies Moxy with a fresh `ProfilesView$$State` instance on each getViewState call, which
 * becomes the presenter's view-state proxy.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.list.view.`ProfilesView$$State`

open class `ProfilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfilesView$$State`()
}
