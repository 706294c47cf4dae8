/*
 * Shows a full-height side dialog where the user picks options for a list of media filters, with
 * one tab and one pager page per filter. The fragment is injected in onCreate. onCreateDialog then
 * gives the filters, the optional filter type and clickOnFilterItem to the injected pager adapter.
 * Selection changes in place on the option objects, so Apply and Clear both pass the same edited
 * list to the caller's listeners.
 */
package com.tordaria.zabava.v4.ui.filter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.getFilterList
import com.tordaria.zabava.common.filter.selectedCount
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import javax.inject.Inject
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.filter.FilterModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show

class FilterDialogFragment : AppCompatDialogFragment() {

    /**
     * Read lazily from the arguments set by newInstance. This one list instance is shared with the
     * adapter and handed to both listeners.
     */
    private val filters: List<MediaFilter> by lazy { arguments?.getSerializable(FilterDialogFragment.FILTERS_ARG) as List<MediaFilter> }
    private val filterType: String? by lazy { arguments?.getString(FILTERS_TYPE_ARG) }

    override fun onDestroy() {
        // The pager pages add their event subscriptions to this shared container, so clearing it
        // here ends all of them with the dialog.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    /**
     * The caller must assign both listeners before a button is tapped, otherwise the lateinit
     * access throws.
     */
    lateinit var clearListener: (List<MediaFilter>) -> Unit
    lateinit var applyListener: (List<MediaFilter>) -> Unit

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var filterPagerAdapter: FilterPagerAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = AppCompatDialog(requireContext(), R.style.Dialog_FullScreen)
        dialog.setContentView(R.layout.filter_fragment)

        dialog.findViewById<Button>(R.id.filterApply)!!.setOnClickListener {
            dialog.dismiss()
            applyListener.invoke(filters)
        }
        dialog.findViewById<Button>(R.id.filterClear)!!.setOnClickListener {
            dialog.dismiss()
            clearListener.invoke(filters)
        }

        filterPagerAdapter.filters = filters
        filterPagerAdapter.filterType = filterType
        // These must be set before the adapter is attached to the ViewPager below, because
        // getCount and page creation read them.
        filterPagerAdapter.onFilterItemClickAction = ::clickOnFilterItem

        dialog.findViewById<ViewPager>(R.id.filterViewPager)!!.adapter = filterPagerAdapter
        dialog.findViewById<TabLayout>(R.id.filterTabLayout)!!
                .setupWithViewPager(dialog.findViewById(R.id.filterViewPager))

        // setupWithViewPager makes one tab per page, so tab index matches filters[index]. A filter
        // with, say, one selected option gives a count of 1, which shows the badge.
        for (index in 0 until filters.size) {
            val tab = dialog.findViewById<TabLayout>(R.id.filterTabLayout)!!.getTabAt(index)
            val customView = tab?.setCustomView(R.layout.filter_tab_item)?.customView
            val filter = filters[index]
            customView?.findViewById<TextView>(R.id.filterTabTitle)?.text = filter.title

            if (listOf(filter).selectedCount() != 0 && customView != null) {
                customView.findViewById<View>(R.id.tab_badge)?.show()
            }
        }

        // When the list starts with a SERVICE or CHANNEL_THEMES filter, the tab strip is hidden
        // and only the pager remains.
        if (filters.isNotEmpty() && setOf(FilterType.SERVICE, FilterType.CHANNEL_THEMES).contains(filters.first().type)) {
            dialog.findViewById<TabLayout>(R.id.filterTabLayout)!!.hide()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Sets the window to a fixed width from resources and full height, with a transparent
        // background, aligned to the end edge.
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            params.width = resources.getDimensionPixelSize(R.dimen.filters_dialog_width)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.gravity = Gravity.END
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).getActivityComponent().plus(FilterModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.Dialog_FullScreen
    }

    private fun clickOnFilterItem(position: Int, filterOption: FilterOption) {
        // Keeps one selected option per list: it clears the option findSelectedItem reports, then
        // selects the first option with the tapped name. With A selected and B tapped, A ends
        // unselected and B selected; if no name matches, nothing is left selected.
        val options = filters[position].filterOptions.getFilterList(filterType)
        options.findSelectedItem()?.isSelected = false
        options.firstOrNull { filterOption.name == it.name }?.isSelected = true
    }

    companion object {
        private const val FILTERS_ARG = "FILTERS_ARG"
        private const val FILTERS_TYPE_ARG = "FILTERS_TYPE_ARG"

        fun newInstance(filters: List<MediaFilter>): FilterDialogFragment =
                FilterDialogFragment().withArguments(FILTERS_ARG to filters)

        fun newInstance(filters: List<MediaFilter>, filterType: String): FilterDialogFragment =
                FilterDialogFragment().withArguments(FILTERS_ARG to filters, FILTERS_TYPE_ARG to filterType)
    }
}
