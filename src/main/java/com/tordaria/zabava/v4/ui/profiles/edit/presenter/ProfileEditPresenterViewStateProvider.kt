/*
 * Supplies Moxy with a new ProfileEditView$$State on each call. The presenter's viewState calls
 * reach the attached view through that state object.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.edit.view.`ProfileEditView$$State`

class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileEditView$$State`()
    }
}
