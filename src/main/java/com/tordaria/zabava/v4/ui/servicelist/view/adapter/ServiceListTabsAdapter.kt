/*
 * Pages service tabs, with one AllServicesTabFragment per entry in tabs, and the page count and
 * titles are read from the same list. applyTabs rebuilds every page, because getItemPosition
 * reports each page as changed. setMediaViews and refreshFragments instead update, in place, the
 * tab fragments the FragmentManager already holds.
 */
package com.tordaria.zabava.v4.ui.servicelist.view.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment

import ru.rt.video.app.networkdata.data.ServiceTabWithMediaView
import ru.rt.video.app.networkdata.data.mediaview.MediaView

class ServiceListTabsAdapter(private val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    /**
     * Holds the page the pager currently marks as primary, and is null when that page is not an
     * AllServicesTabFragment.
     */
    private var currentFragment: AllServicesTabFragment? = null
    val tabs = ArrayList<ServiceTabWithMediaView>()

    // Pages are always treated as changed so they get recreated on notifyDataSetChanged
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }


    override fun getItem(position: Int): Fragment {
        // Called only when the FragmentManager holds no fragment for this position, and creates
        // the page from that tab's mediaView.
        return AllServicesTabFragment.newInstance(tabs[position].mediaView)
    }

    fun setMediaViews(mediaViews: List<MediaView>) {
        var index = 0
        // Matches media views by position in the FragmentManager's whole fragment list, counting
        // fragments of other types too. With fragments [other, tabA], tabA gets mediaViews[1], and
        // a list shorter than the fragment list throws IndexOutOfBoundsException.
        fragmentManager.fragments.forEach {
            val fragment = it as? AllServicesTabFragment
            if (fragment != null) {
                fragment.mediaView = mediaViews[index]
                fragment.updateMediaBlocks()
            }
            index++
        }
    }

    override fun getPageTitle(position: Int) = tabs[position].tabName

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = item as? AllServicesTabFragment
    }

    override fun getCount() = tabs.size

    /**
     * Replaces the tabs (by default with the same ones) and redraws the pages.
     */
    fun applyTabs(newTabs: List<ServiceTabWithMediaView> = ArrayList(tabs)) {
        // The default argument is a copy, so a call with no arguments keeps the same tabs; passing
        // tabs itself would lose them here.
        tabs.clear()
        tabs.addAll(newTabs)
        notifyDataSetChanged()
    }

    fun refreshFragments() {
        fragmentManager.fragments.forEach {
            val fragment = it as? AllServicesTabFragment
            if (fragment != null) {
                // Reaches only the tab fragments the FragmentManager holds at the time of the
                // call.
                fragment.resetAdapter()
            }
        }
    }
}
