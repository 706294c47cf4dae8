/*
 * Turns the list of collection dictionary items into pager tabs, one fragment per item, titled
 * with the item's name. The "Downloaded content" type opens the offline assets tab. Every other
 * type opens a collection tab, which gets the sort settings only when both of them are set.
 */
package com.tordaria.zabava.v4.ui.mycollection.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment
import ru.rt.video.app.networkdata.data.MyCollectionDictionaryItem
import ru.rt.video.app.networkdata.data.SortDir

class MyCollectionTabsAdapter(
        fragmentManager: FragmentManager,
        val context: Context
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Filled by the caller; a PagerAdapter must be told through notifyDataSetChanged when its
     * contents change.
     */
    val items = ArrayList<MyCollectionDictionaryItem>()
    var sortName: String? = null
    var sortDir: SortDir? = null

    /**
     * FragmentPagerAdapter calls this only for positions with no fragment yet, so later changes to
     * the sort fields don't reach tabs that already exist.
     */
    override fun getItem(position: Int): Fragment {
        return if (items[position].type == "Downloaded content") {
            OfflineAssetsTabFragment.create()
        } else {
            when {
                // If only one of the two sort values is set, the tab opens without any sort.
                sortName == null || sortDir == null ->
                    MyCollectionTabFragment.newInstance(items[position].type)

                else -> MyCollectionTabFragment.newInstance(items[position].type, sortName!!, sortDir!!)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? =
            items[position].name


    override fun getCount(): Int = items.size

    fun getDictionaryItem(position: Int): MyCollectionDictionaryItem = items[position]
}
