/*
 * Declares the commands a reminders view accepts: building tabs from reminder types, selecting a
 * tab, and showing progress or an error message.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.ReminderType

interface IRemindersView : MvpView, BaseMvpView, MvpProgressView {
    fun selectTab(position: Int)

    fun initTabs(tabs: List<ReminderType>)

    fun showError(message: CharSequence?)
}
