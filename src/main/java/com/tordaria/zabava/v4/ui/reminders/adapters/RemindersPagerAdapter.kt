/*
 * Supplies one tab page per ReminderType in items: each page is a RemindersTabFragment made for
 * that type and titled with the type's name, and the page count follows the list size, which
 * callers fill directly.
 */
package com.tordaria.zabava.v4.ui.reminders.adapters

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment
import ru.rt.video.app.networkdata.data.ReminderType

class RemindersPagerAdapter : FragmentPagerAdapter {
    val context: Context

    val items: ArrayList<ReminderType> = ArrayList()

    constructor(fragmentManager: FragmentManager, context: Context) : super(fragmentManager) {
        this.context = context
    }

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment yet for a position, so
     * later edits to items do not replace pages already created.
     */
    override fun getItem(position: Int) = RemindersTabFragment.newInstance(items[position])

    override fun getPageTitle(position: Int) = items[position].name

    override fun getCount() = items.size
}
