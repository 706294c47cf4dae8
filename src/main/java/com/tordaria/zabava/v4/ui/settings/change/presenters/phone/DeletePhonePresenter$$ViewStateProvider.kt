package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.change.view.`ChangeSettingsView$$State`

open class `DeletePhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ChangeSettingsView$$State`()
}
