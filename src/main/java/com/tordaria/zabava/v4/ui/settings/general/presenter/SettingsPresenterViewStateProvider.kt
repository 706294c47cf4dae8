/*
 * Gives Moxy a new SettingsView$$State for the settings presenter, which records view commands and
 * replays them to views when they attach.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.general.view.`SettingsView$$State`

open class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    public final override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
