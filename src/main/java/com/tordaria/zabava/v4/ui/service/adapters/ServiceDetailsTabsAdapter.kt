/*
 * Pages the service detail tabs, one fragment per dictionary item, each built with the shared
 * selected index.
 */
package com.tordaria.zabava.v4.ui.service.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem

class ServiceDetailsTabsAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    var selectedIndex = 0
    var items: List<ServiceDictionaryItem> = emptyList()

    /**
     * Reporting every page as gone makes the pager recreate all fragments on a data change, so new
     * items or a new selectedIndex reach them.
     */
    override fun getItemPosition(position: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        return ServiceDetailsTabFragment.newInstance(item, selectedIndex)
    }

    override fun getPageTitle(position: Int): CharSequence = items[position].name

    override fun getCount(): Int = items.size

    /**
     * Unlike getItem and getPageTitle, an out-of-range position gives null instead of throwing.
     */
    fun getItemAt(position: Int): ServiceDictionaryItem? = items.getOrNull(position)
}
