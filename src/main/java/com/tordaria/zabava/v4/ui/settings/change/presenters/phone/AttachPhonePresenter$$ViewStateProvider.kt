/*
 * Supplies the Moxy view state for AttachPhonePresenter: each getViewState call builds a new
 * ChangeSettingsView$$State, which replays view commands to reattached views.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.change.view.`ChangeSettingsView$$State`

open class `AttachPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ChangeSettingsView$$State`()
}
