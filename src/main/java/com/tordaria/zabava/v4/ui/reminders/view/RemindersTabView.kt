/*
 * Contract the reminders presenter uses to add, remove and mark loading on a single reminders
 * tab's list.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.recycler.uiitem.UiItem

interface RemindersTabView : MvpView, IUiItemView, MvpProgressView {
    /**
     * The fragment matches items by the state's contentId.
     */
    fun removeItem(reminderState: ReminderState)

    fun addItem(uiItem: UiItem)

    fun progress()

    fun removeSupportItems()
}
