/*
 * Supplies the view state for ChangePhonePresenter, building a new ChangeSettingsView$$State on
 * each getViewState call and returning it as the MvpViewState for the change-settings view.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.change.view.`ChangeSettingsView$$State`

open class `ChangePhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChangeSettingsView$$State`()
    }
}
