/*
 * Supplies one ViewPager page per media filter, each a RecyclerView of that filter's options, with
 * sort options and other options wrapped in different list items. Taps arrive as events from the
 * shared UiEventsHandler. Each page passes the events for its own options to
 * onFilterItemClickAction with its position, then redraws. The three properties at the end must be
 * set before the pager asks for pages.
 */
package com.tordaria.zabava.v4.ui.filter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.SortOption
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.getFilterList
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.filter.filters.FilterAdapter
import com.tordaria.zabava.v4.ui.filter.filters.FilterOptionUiItem
import com.tordaria.zabava.v4.ui.filter.filters.SortOptionUiItem
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.UiItem

class FilterPagerAdapter(private val uiEventsHandler: UiEventsHandler) : PagerAdapter() {

    /**
     * Each page's key object is its root view, which instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount() = filters.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val filterOptions = filters[position].filterOptions

        val adapter = FilterAdapter(uiEventsHandler)

        val options = ArrayList<UiItem>()

        // Uses the same filterType that the dialog passes to getFilterList in clickOnFilterItem.
        val filterList = filterOptions.getFilterList(filterType)
        filterList.findSelectedItem()

        filterList.forEach {
            // A SortOption becomes a SortOptionUiItem; any other option becomes a
            // FilterOptionUiItem.
            when (it) {
                is SortOption -> options.add(SortOptionUiItem(it))
                else -> options.add(FilterOptionUiItem(it))
            }
        }

        adapter.replaceItems(options)

        val view = container.inflate(R.layout.filter_tab)
        val recyclerView = view.findViewById<RecyclerView>(R.id.filterGroup)
        recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context)
        recyclerView!!.adapter = adapter

        // Every page listens to all events. Only option objects from this page's own list trigger
        // the action, so a name shared by several pages fires only in the page it was tapped on.
        uiEventsHandler.getAllEvents()
                .filter { it.data is FilterOption }
                .map { it }
                .subscribe {
                    val filterOption = it.data as FilterOption

                    val selected = filterList.firstOrNull { it === filterOption }
                    if (selected != null) {
                        // The position lets the dialog find the same filter. notifyDataSetChanged
                        // then rebinds the rows so the changed isSelected flags show.
                        onFilterItemClickAction.invoke(position, filterOption)
                        adapter.notifyDataSetChanged()
                    }
                }.addTo(uiEventsHandler.disposables)

        container.addView(view)

        return view
    }

    /**
     * Only the view is removed. The page's event subscription stays in uiEventsHandler.disposables
     * until the dialog's onDestroy clears it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container as ViewPager
        val view = obj as View
        container.removeView(view)
    }

    /**
     * The dialog sets these before attaching the adapter; getCount reads filters, so an unset
     * value throws.
     */
    lateinit var filters: List<MediaFilter>
    var filterType: String? = null
    lateinit var onFilterItemClickAction: (int: Int, item: FilterOption) -> Unit
}
