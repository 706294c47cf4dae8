/*
 * Supplies the view state object that records IRemindersView commands and replays them to views,
 * for use with the RemindersPresenter.
 */
package com.tordaria.zabava.v4.ui.reminders.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.reminders.view.`IRemindersView$$State`

open class `RemindersPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new IRemindersView$$State on every call, so no instance is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRemindersView$$State`()
    }
}
