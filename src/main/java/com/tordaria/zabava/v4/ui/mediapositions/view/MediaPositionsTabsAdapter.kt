/*
 * Pages one MediaPositionsTabFragment per dictionary item: getItem builds a fresh fragment from
 * items[position], each page title is that item's name, and the page count follows the items list,
 * which callers fill.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem

class MediaPositionsTabsAdapter(fragmentManager: FragmentManager, internal val context: Context)
    : FragmentPagerAdapter(fragmentManager) {

    internal val items = ArrayList<MediaPositionDictionaryItem>()

    override fun getItem(position: Int): Fragment = MediaPositionsTabFragment.newInstance(items[position])

    override fun getPageTitle(position: Int) = items[position].name

    override fun getCount() = items.size
}
