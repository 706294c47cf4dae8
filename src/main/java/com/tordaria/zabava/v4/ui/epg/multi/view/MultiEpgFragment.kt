/*
 * Shows channels as rows against time columns, with one tab per day above the grid. The presenter
 * pushes data in through the view callbacks, and the adapter and MultiEpgLayoutManager share one
 * MultiEpgDataHelper. The layout manager reports which rows and columns are visible, and the
 * fragment turns these into presenter.loadEpgIfNeeded requests and keeps the selected day tab in
 * step. After the first full refresh, grid changes are sent as payloads on item 0. A time-tick
 * receiver is registered when channels load and unregistered in onStop.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.common.filter.ChannelThemeFilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.common.filter.selectedCount
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.utils.ChannelFavEvent
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter
import com.tordaria.zabava.v4.ui.epg.multi.presenter.TabData
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.Key
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgDataHelper
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager.ChannelStateChangedPayload
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager.CurrentTimePayload
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager.RowsLoadedPayload
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.utils.center

import java.util.Date

import javax.inject.Inject

import kotlin.math.max

import kotlinx.android.synthetic.main.multi_epg_fragment.*

import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.lang.minutesToDays
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.recycler.uiitem.BatchEpgItem
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.timesync.isSameDay
import ru.rt.video.app.utils.timesync.isToday

class MultiEpgFragment : BaseMvpFragment(),
    IMultiEpgView, MultiEpgLayoutManager.OnVisibleColsChangedListener,
    MultiEpgLayoutManager.OnVisibleRowsChangedListener {

    companion object {
        /**
         * The link is stored under "TARGET_LINK" only when it is non-null; otherwise the fragment
         * is returned with no arguments.
         */
        fun newInstance(link: TargetLink?): MultiEpgFragment {
            val fragment = MultiEpgFragment()
            if (link != null) {
                return fragment.withArguments("TARGET_LINK" to link)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: MultiEpgPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var configProvider: IConfigProvider

    @Inject
    lateinit var itemsAdapter: MultiEpgItemsAdapter

    /**
     * Created on the first onChannelsLoaded after a stop. onStop unregisters it and sets it to
     * null, so the next load builds a fresh one.
     */
    private var minuteTickReceiver: BroadcastReceiver? = null

    lateinit var layoutManager: MultiEpgLayoutManager

    /**
     * Holds the toolbar's scroll flags as read from the layout. They are restored when the grid is
     * shown and replaced by 0 in the empty or error state on phones.
     */
    private var toolbarScrollFlags: Int = 0

    override fun getToolbar(): Toolbar? = if (isTablet) null else multiEpgToolbar

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FOR_TABLET_FRAGMENT

    override fun getMenuItemParams(): MenuItemParams = MenuItemParams(Screens.MULTI_EPG)

    override fun getTitle(): CharSequence = getString(R.string.multi_epg_title)

    override fun onStop() {
        super.onStop()
        minuteTickReceiver?.let {
            requireActivity().unregisterReceiver(it)
            minuteTickReceiver = null
        }
    }

    override fun onDestroy() {
        uiEventsHandler.clearDisposables()
        itemsAdapter.release()
        super.onDestroy()
    }

    /**
     * Tab tags hold TabData, and columns are minute offsets counted from the first tab's date.
     */
    private val tabsListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val firstTabDate = tabLayout.getTabAt(0)?.tag as TabData
            val selectedDate = (tab.tag as TabData).date
            // For today the grid jumps to the current time instead of the start of the day.
            if (selectedDate.isToday()) {
                layoutManager.scrollToCurrentTime()
                return
            }
            // Example: dayCount 500 with visible columns 0..400 gives 500 - 400/4 = 400, so the
            // target is Key.ofMinute(400). A negative result is clamped to 0.
            if (MultiEpgPresenter.isDateBeforeLimit(selectedDate)) {
                // Scroll so that a quarter of the visible columns stays before the end
                val lastScrollCol: Int = max(
                    0,
                    layoutManager.dataHelper.dayCount -
                            (layoutManager.indexes.colRange.last - layoutManager.indexes.colRange.first) / 4)
                val key = Key.ofMinute(lastScrollCol)
                layoutManager.scrollToCell(key, aligned = true)
            } else {
                // Example: a date two days after the first tab gives 172800000 ms / 60000 = 2880,
                // which is passed to the layout manager as the position.
                val minute = (selectedDate.time - firstTabDate.date.time) / 60000L
                recyclerView.scrollToPosition(minute.toInt())
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        // Reselecting only does something for today, where it re-centres on the current time.
        override fun onTabReselected(tab: TabLayout.Tab) {
            val selectedDate = (tab.tag as TabData).date
            if (selectedDate.isToday()) {
                layoutManager.scrollToCurrentTime()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base
        // fragment's creation logic uses them.
        baseActivity.getActivityComponent().plus(EpgModule).injectMultiEpgFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.multi_epg_fragment, container, false)
    }

    /**
     * setupRecyclerView must run before any listener callback, because it assigns the lateinit
     * layoutManager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setupRecyclerView()
        bindEvents()
    }

    /**
     * Subscriptions are disposed when the view is destroyed. A batch item opens a dialog listing
     * its epgs, and a favourite event is passed on to the presenter.
     */
    private fun bindEvents() {
        uiEventsHandler.getEventsByDataType<BatchEpgItem>()
            .subscribe { event ->
                BatchContentListFragment
                    .newInstance(BatchContentListFragment.createArgs(event.data.epgs))
                    .show(requireActivity().supportFragmentManager, BatchContentListFragment::class.java.name)
            }
            .unsubscribeOnDestroyView()

        uiEventsHandler.getEventsByDataType<ChannelFavEvent>()
            .subscribe { event ->
                presenter.favoriteActionClicked(event.data.channel)
            }
            .unsubscribeOnDestroyView()
    }

    private fun setUpToolbar() {
        toolbarScrollFlags = (multiEpgToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags
    }

    private fun setToolbarScrollFlags(flags: Int) {
        (multiEpgToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = flags
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = itemsAdapter

        // The adapter's dataHelper is cast and shared with the layout manager. The fragment
        // registers itself as both the row listener and the column listener.
        layoutManager = MultiEpgLayoutManager(requireActivity(), itemsAdapter.dataHelper as MultiEpgDataHelper)
        layoutManager.let {
            it.rowsChangedListener = this@MultiEpgFragment
            it.colsChangedListener = this@MultiEpgFragment
        }
        recyclerView.layoutManager = layoutManager

        // Item animations are turned off, so payload updates on item 0 are applied with no change
        // animation.
        recyclerView.itemAnimator = null
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Callbacks are attached whenever a filter dialog attaches as a child, which includes a
        // dialog recreated by the system.
        if (childFragment is FilterDialogFragment) {
            childFragment.applyListener = { filters -> applyFilter(filters) }
            childFragment.clearListener = { resetFilters() }
        }
        super.onAttachFragment(childFragment)
    }

    /**
     * Clears the selection and shows every cached channel again. Nothing is shown when
     * channelsAndThemes is still null, but the badge is still reset.
     */
    private fun resetFilters() {
        presenter.filtersProvider.resetSelection()
        presenter.channelsAndThemes?.let { presenter.showChannels(it.channels) }
        filterChannelsFab.setBadgeCount(0)
    }

    override fun applyFilter(mediaFilters: List<MediaFilter?>?) {
        // Only the first filter's selected option is applied. A theme option keeps the channels
        // whose themes contain that theme id, and any other option keeps every channel. The badge
        // counts selections across all filters, even when channelsAndThemes is null.
        val filters = mediaFilters.orEmpty().filterNotNull()
        presenter.channelsAndThemes?.let { channelsAndThemes ->
            var channels = channelsAndThemes.channels
            val filterOptions = filters.first().filterOptions as FilterOptions.OptionsList
            val selectedOption = filterOptions.options.findSelectedItem()
            val theme: ChannelTheme? = (selectedOption as? ChannelThemeFilterOption)?.channelTheme
            if (theme != null) {
                channels = channels.filter { it.themes.contains(theme.id) }
            }
            presenter.showChannels(channels)
        }
        filterChannelsFab.setBadgeCount(filters.selectedCount())
    }

    override fun onFiltersLoaded(filter: MediaFilter?) {
        // A null filter leaves the button as it is. Otherwise the dialog is shown through
        // childFragmentManager, so onAttachFragment wires up its callbacks.
        val filters = filter ?: return
        filterChannelsFab.visible()
        filterChannelsFab.setOnClickListener { FilterDialogFragment.newInstance(listOf(filters)).show(childFragmentManager, "javaClass") }
    }

    override fun highlightDate(selectedDate: Date) {
        // Selects the first tab on the same day without triggering a scroll. If no tab matches,
        // nothing changes.
        val tabForSelecting = (0 until tabLayout.tabCount)
            .mapNotNull { tabLayout.getTabAt(it) }
            .firstOrNull { (it.tag as? TabData)?.date?.isSameDay(selectedDate) == true }

        tabForSelecting?.let { setTabSilently(it) }
    }

    /**
     * Tabs are appended to the existing ones. The listener is attached only after the tabs are
     * added, so the automatic selection of the first added tab does not scroll. Clearing the
     * listeners first keeps a single registration.
     */
    override fun setTabs(tabs: List<TabData>) {
        tabLayout.apply {
            tabs.forEach { tabData ->
                val tab = newTab().setTag(tabData).setText(tabData.title)
                addTab(tab)
            }
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(tabsListener)
        }
    }

    /**
     * Reuses the empty state and replaces its text with the load-error message.
     */
    override fun showLoadError() {
        showNoFilteredChannels()
        noDataText.text = getString(R.string.multi_epg_load_error)
    }

    override fun showProgress() {
        recyclerView.gone()
        errorView.gone()
        filterNoItems.gone()
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    /**
     * The adapter's channel list is replaced in place and fully refreshed with the new base date
     * and current time.
     */
    override fun onChannelsLoaded(channels: List<Channel>, startDate: Date) {
        recyclerView.visible()
        tabLayout.visible()
        filterNoItems.invisible()

        with(itemsAdapter) {
            this.channels.run {
                clear()
                addAll(channels)
            }

            baseDate = startDate
            updateCurrentTime()
            notifyDataSetChanged()
        }

        if (minuteTickReceiver == null) {
            minuteTickReceiver = object : BroadcastReceiver() {
                // ACTION_TIME_TICK fires each minute. The current-time payload carries the
                // adapter's minute offset plus one.
                override fun onReceive(context: Context, intent: Intent) {
                    itemsAdapter.updateCurrentTime()
                    itemsAdapter.notifyItemChanged(0, CurrentTimePayload(itemsAdapter.currentMinuteOffset + 1))
                }

            }
        }
        // The receiver is registered on every channel load, while onStop is the only place that
        // unregisters it.
        requireActivity().registerReceiver(minuteTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        if (!isTablet) {
            setToolbarScrollFlags(toolbarScrollFlags)
        }
    }

    /**
     * Hides the grid and tabs. On phones it also zeroes the toolbar scroll flags, so the toolbar
     * no longer scrolls away over the empty state.
     */
    override fun showNoFilteredChannels() {
        recyclerView.invisible()
        tabLayout.invisible()
        filterNoItems.visible()
        noDataText.text = getString(R.string.media_filters_no_items)
        if (!isTablet) {
            setToolbarScrollFlags(0)
        }
    }

    /**
     * When the day under the centre column changes, the presenter's currentDate follows and the
     * matching tab is selected silently. When the day of the first or last visible column changes,
     * EPG is requested for the visible rows on that day's tab index.
     */
    override fun onVisibleColsChanged(oldCols: IntRange, newCols: IntRange) {
        val centerDay = oldCols.center().minutesToDays()
        val newCenterDay = newCols.center().minutesToDays()
        if (centerDay != newCenterDay) {
            val newCenterTab = tabLayout.getTabAt(newCenterDay)
            if (newCenterTab != null) {
                presenter.currentDate = (newCenterTab.tag as TabData).date
                setTabSilently(newCenterTab)
            }
        }
        val first = oldCols.first.minutesToDays()
        val newFirst = newCols.first.minutesToDays()
        if (first != newFirst) {
            loadRows(layoutManager.visibleRows, newFirst)
        }
        val last = oldCols.last.minutesToDays()
        val newLast = newCols.last.minutesToDays()
        if (last != newLast) {
            loadRows(layoutManager.visibleRows, newLast)
        }
    }

    /**
     * Removing every listener around select() stops tabsListener from scrolling the grid on a
     * programmatic selection.
     */
    private fun setTabSilently(tab: TabLayout.Tab) {
        tabLayout.clearOnTabSelectedListeners()
        tab.select()
        tabLayout.addOnTabSelectedListener(tabsListener)
    }

    /**
     * The selected tab's position is used as the day index.
     */
    private fun loadRowsForSelectedTab(rows: IntRange) {
        loadRows(rows, tabLayout.selectedTabPosition)
    }

    private fun loadRows(rows: IntRange, tabPosition: Int) {
        // getTabAt returns null for an out-of-range position, such as -1 when no tab is selected,
        // and then nothing is loaded.
        val tab = tabLayout.getTabAt(tabPosition)
        if (tab != null) {
            val date = (tab.tag as TabData).date
            presenter.loadEpgIfNeeded(itemsAdapter.getChannelsInRange(rows), date)
        }
    }

    /**
     * Only rows that became newly visible are requested, including the old boundary row. Example:
     * old 10..20 and new 7..17 loads 7..10, and the bottom edge moved up, so nothing else loads.
     */
    override fun onVisibleRowsChanged(oldRows: IntRange, newRows: IntRange) {
        if (oldRows.first - newRows.first > 0) {
            loadRowsForSelectedTab(newRows.first..oldRows.first)
        }
        if (newRows.last - oldRows.last > 0) {
            loadRowsForSelectedTab(oldRows.last..newRows.last)
        }
    }

    override fun onChannelStateChanged(channel: Channel) {
        // Payload row indexes are the channel index plus one. A channel that is not in the list
        // gives indexOf -1, so the payload carries 0.
        val index = itemsAdapter.channels.indexOf(channel)
        itemsAdapter.notifyItemChanged(0, ChannelStateChangedPayload(index + 1))
    }

    override fun onChannelFavoriteStatusChanged(channelId: Int, favorite: Boolean) {
        // The Channel object already in the adapter is mutated, and only the first channel with
        // that id is updated.
        for ((index, channel) in itemsAdapter.channels.withIndex()) {
            if (channel.id == channelId) {
                channel.isFavorite = favorite
                itemsAdapter.notifyItemChanged(0, ChannelStateChangedPayload(index + 1))
                return
            }
        }
    }

    /**
     * Phones report false. Tablets zero the scroll flags of every app-bar child, set the toolbar
     * to full opacity and report true.
     */
    override fun hasCustomToolbar(): Boolean {
        if (!isTablet) {
            return false
        }
        (0 until multiEpgAppBar.childCount)
            .map { multiEpgAppBar.getChildAt(it) }
            .map { it.layoutParams as AppBarLayout.LayoutParams }
            .toList()
            .forEach { it.scrollFlags = 0 }
        setToolbarAlpha(255)
        return true
    }

    override fun onChannelsUpdated(channels: List<Channel>, date: Date) {
        // Channels are matched by id and replaced at their existing positions. Updates for
        // channels not in the adapter are ignored. All changed positions go out in one payload, in
        // adapter order.
        val updatedChannelsPositions = LinkedHashSet<Int>()
        itemsAdapter.channels
            .forEachIndexed { idx, channel ->
                channels.firstOrNull { it.id == channel.id }
                    ?.let {
                        updatedChannelsPositions.add(idx)
                        itemsAdapter.channels[idx] = it
                    }
            }
        if (updatedChannelsPositions.isNotEmpty()) {
            itemsAdapter.notifyItemChanged(0, RowsLoadedPayload(updatedChannelsPositions))
        }
    }
}
