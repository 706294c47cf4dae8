/*
 * Gives the create-profile presenter its view state: each getViewState call builds a new
 * IProfileCreateView$$State, which records commands and forwards them to attached views.
 */
package com.tordaria.zabava.v4.ui.profiles.create.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.create.view.`IProfileCreateView$$State`

class `ProfileCreatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IProfileCreateView$$State`()
    }
}
