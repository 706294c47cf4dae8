/*
 * Creates a separate ChangeSettingsView$$State on each getViewState call for the reset-password
 * presenter, rather than handing out a shared instance.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.password

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.change.view.`ChangeSettingsView$$State`

open class `ResetPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ChangeSettingsView$$State`()
}
