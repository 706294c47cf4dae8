/*
 * Gives Moxy a fresh RemindersTabView$$State on each getViewState call; that object queues
 * RemindersTabView commands and replays them to attached views.
 */
package com.tordaria.zabava.v4.ui.reminders.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.reminders.view.`RemindersTabView$$State`

open class `RemindersTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RemindersTabView$$State`()
    }
}
