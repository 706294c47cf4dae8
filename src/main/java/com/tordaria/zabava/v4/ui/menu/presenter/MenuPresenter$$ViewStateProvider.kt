/*
 * Returns a new IMenuView$$State on every getViewState call; that object records and replays the
 * menu presenter's view commands.
 */
package com.tordaria.zabava.v4.ui.menu.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.menu.view.`IMenuView$$State`

class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMenuView$$State`()
}
