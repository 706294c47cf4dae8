/*
 * Shows the user's collection as swipeable tabs with a filter button, driven by
 * MyCollectionPresenter through IMyCollectionView calls such as showTabs, showProgress, showError
 * and showFilters. showTabs fills MyCollectionTabsAdapter with an optional summing tab, the
 * presenter's categories and a trailing downloads tab, then reopens selectedTabIndex, which
 * onTabSelected keeps current while the fragment is started. Pressing the filter button opens a
 * FilterDialogFragment for the current tab's type. onAttachFragment wires that dialog's callbacks
 * to applyFilter, which turns the chosen options into a title and a sort pair and hands them to
 * the matching tab fragment's presenter. Views are looked up through requireView on each call, so
 * these methods need the fragment's view to exist.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MyCollectionFilterOption
import com.tordaria.zabava.common.filter.SortOption
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.selectedCount
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionTabsAdapter
import com.tordaria.zabava.v4.ui.widget.BadgedFloatingActionButton

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import ru.rt.video.app.di.mycollection.MyCollectionModule
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.MyCollectionDictionaryItem
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.SortItem

import javax.inject.Inject

class MyCollectionFragment : BaseMvpFragment(), IMyCollectionView, TabLayout.OnTabSelectedListener {
    @Inject
    @InjectPresenter
    lateinit var presenter: MyCollectionPresenter

    @Inject
    lateinit var corePreferences: CorePreferences

    /**
     * Set in onViewCreated; showTabs, applyFilter and the listeners all rely on it being set by
     * then.
     */
    private lateinit var tabsAdapter: MyCollectionTabsAdapter
    @State
    var selectedTabIndex: Int = 0

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabsAdapter = MyCollectionTabsAdapter(childFragmentManager, requireActivity())
        requireView().findViewById<ViewPager>(R.id.pager)!!.adapter = tabsAdapter
        requireView().findViewById<ViewPager>(R.id.pager)!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Reads the pager's currentItem instead of position. The filter button shows, with
                // a badge counting the selected filters for that type, only when the tab has both
                // a type and filters, and hides otherwise.
                with(tabsAdapter.getDictionaryItem(requireView().findViewById<ViewPager>(R.id.pager)!!.currentItem)) {
                    if (type.isNotEmpty() && filters.isNotEmpty()) {
                        requireView().findViewById<BadgedFloatingActionButton>(R.id.collectionFilter)!!.showView()
                        requireView().findViewById<BadgedFloatingActionButton>(R.id.collectionFilter)!!.setBadgeCount(presenter.filtersProvider.filters.selectedCount(type))
                    } else {
                        requireView().findViewById<BadgedFloatingActionButton>(R.id.collectionFilter)!!.hideView()
                    }
                }
                (presenter.viewState as IMyCollectionView).selectTab(position)
                // Ends the downloads tab's action mode when another page is selected
                if (tabsAdapter.items[position].type != "Downloaded content") {
                    (childFragmentManager.fragments.firstOrNull { child -> child is OfflineAssetsTabFragment } as? OfflineAssetsTabFragment)?.finishActionMode()
                }
            }
        })
        // Runs after the adapter is set, so the TabLayout builds its tabs from that adapter and
        // follows its later changes.
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(requireView().findViewById(R.id.pager))
        requireView().findViewById<Button>(R.id.errorRetryButton)!!.setOnClickListener { presenter.loadMyCollection() }
        requireView().findViewById<BadgedFloatingActionButton>(R.id.collectionFilter)!!.setOnClickListener {
            // Stores the current tab's type in presenter.currentFilterType, so the dialog's clear
            // callback later resets that type and not the type of whatever page is showing then.
            tabsAdapter.getDictionaryItem(requireView().findViewById<ViewPager>(R.id.pager)!!.currentItem).also {
                with(presenter) {
                    currentFilterType = it.type
                    (viewState as IMyCollectionView).showFilters(filtersProvider.filters, it.type)
                }
            }
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Runs on every attach of a FilterDialogFragment, which includes a dialog the fragment
        // manager restores as well as a new one, so the callbacks are set in both cases.
        when (childFragment) {
            is FilterDialogFragment -> childFragment.apply {
                applyListener = {
                    applyFilter(it)
                }
                // Resets the selection for the type stored when the dialog was opened, then
                // applies the list the dialog passes back.
                clearListener = {
                    with(presenter) {
                        filtersProvider.resetSelection(currentFilterType)
                    }
                    applyFilter(it)
                }
            }
        }
        super.onAttachFragment(childFragment)
    }

    private fun applyFilter(filters: List<MediaFilter>) {
        // Works on the page showing when the callback fires, both for picking the tab fragment and
        // for the badge.
        with(tabsAdapter.getDictionaryItem(requireView().findViewById<ViewPager>(R.id.pager)!!.currentItem)) {
            var filterTitle: String? = null
            var sortName: String? = null
            var sortDir: SortDir? = null
            // When nothing is selected for this type, filterTitle, sortName and sortDir all stay
            // null, the tab presenter receives nulls and the badge is set to 0.
            var counter = filters.selectedCount(type)
            if (counter != 0) {
                for (mediaFilter in filters) {
                    // Each filter's options must be an OptionsMap, or the cast throws. Filters
                    // with no selected item for this type are skipped, and when several filters
                    // give a title or a sort, the last one in the list wins.
                    val item = (mediaFilter.filterOptions as FilterOptions.OptionsMap).options[type]?.findSelectedItem()
                            ?: continue
                    when (item) {
                        is MyCollectionFilterOption -> filterTitle = item.myCollectionFilter.filter
                        is SortOption -> item.getSortPair().apply {
                            // getSortPair yields the sort name as first and the direction as
                            // second.
                            sortName = first
                            sortDir = second
                        }
                    }
                }
            }
            (childFragmentManager.fragments.firstOrNull { child -> child is MyCollectionTabFragment && child.dictionaryType == type } as? MyCollectionTabFragment)?.apply { presenter.applyFilter(filterTitle, sortName, sortDir) }
            // The badge uses the selected count for this tab's type, not a count over all types.
            requireView().findViewById<BadgedFloatingActionButton>(R.id.collectionFilter)!!.setBadgeCount(counter)
        }
    }

    override fun showFilters(filterData: List<MediaFilter>, currentFilterType: String) {
        val dialog = FilterDialogFragment.newInstance(filterData, currentFilterType)
        dialog.show(childFragmentManager, "javaClass")
    }

    override fun selectTab(position: Int) {
        // Sets the page without animation now, then once more from a task posted to the main
        // handler, which runs after the work now on that thread.
        requireView().findViewById<ViewPager>(R.id.pager)!!.setCurrentItem(position, false)
        postOnMainHandler {
            requireView().findViewById<ViewPager>(R.id.pager)!!.setCurrentItem(position, false)
        }
    }

    override fun getMenuItemParams(): MenuItemParams = MenuItemParams(Screens.MY_COLLECTION, R.id.navigation_menu_my_collection)

    override fun showTabs(categories: List<MyCollectionDictionaryItem>, sortItems: List<SortItem>?) {
        // Keeps up to categories.size pages alive on each side of the current one. For example, 3
        // categories make 5 pages with a limit of 3.
        requireView().findViewById<ViewPager>(R.id.pager)!!.offscreenPageLimit = categories.size
        // Only the first sort item is used. A null or empty list leaves the adapter's earlier sort
        // values as they were.
        sortItems?.takeIf { it.isNotEmpty() }?.let {
            val changeSortItem = it.first()
            tabsAdapter.sortName = changeSortItem.sortBy
            tabsAdapter.sortDir = changeSortItem.sortDir
        }
        tabsAdapter.items.clear()
        // The summing tab is added only when categories exist. Its count is their total, so counts
        // 4, 0 and 7 give 11.
        if (categories.isNotEmpty()) {
            tabsAdapter.items.add(MyCollectionDictionaryItem(
                    name = tabsAdapter.context.getString(R.string.all),
                    totalCount = categories.fold(0) { acc, item -> acc + item.totalCount },
                    type = ""))
            tabsAdapter.items.addAll(categories)
        }
        // The downloads tab is appended on every call, even with no categories, so the adapter
        // holds at least one item afterwards. onPageSelected matches its type string when it ends
        // the downloads action mode.
        tabsAdapter.items.add(MyCollectionDictionaryItem(
                name = tabsAdapter.context.getString(R.string.downloaded),
                totalCount = 0,
                type = "Downloaded content"))
        tabsAdapter.notifyDataSetChanged()
        // The toolbar container's layout transition is removed only when the progress bar isn't
        // visible at this point.
        if (!requireView().findViewById<MaterialProgressBar>(R.id.progressBar)!!.isViewVisible) {
            requireView().findViewById<LinearLayout>(R.id.toolbarContainer)!!.layoutTransition = null
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.showView()
        // Reopens the saved tab, set once now and once from the posted task, just as selectTab
        // does.
        requireView().findViewById<ViewPager>(R.id.pager)!!.setCurrentItem(selectedTabIndex, false)
        postOnMainHandler { requireView().findViewById<ViewPager>(R.id.pager)!!.setCurrentItem(selectedTabIndex, false) }
    }

    override fun showProgress() {
        requireView().findViewById<MaterialProgressBar>(R.id.progressBar)!!.showView()
    }

    override fun hideProgress() {
        requireView().findViewById<MaterialProgressBar>(R.id.progressBar)!!.hideView()
    }

    override fun showError(errorTxt: CharSequence) {
        requireView().findViewById<FrameLayout>(R.id.errorView)!!.showView()
        requireView().findViewById<FrameLayout>(R.id.errorView)!!.background = null
        requireView().findViewById<TextView>(R.id.errorSubtitle)!!.text = errorTxt
    }

    override fun hideError() {
        requireView().findViewById<FrameLayout>(R.id.errorView)!!.hideView()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Only records the index. Moving the pager on tab clicks is left to the link made by
        // setupWithViewPager.
        selectedTabIndex = tab.position
    }

    override fun shouldShowToolbar(): Boolean {
        // In offline mode the toolbar is hidden.
        return !corePreferences.isOfflineMode.value
    }

    override fun getTitle(): CharSequence {
        // Offline mode shows the downloads title instead of the collection title, and
        // getFragmentType then picks the type without a menu.
        return presenter.resourceResolver.getString(
            if (presenter.corePreferences.isOfflineMode.value) R.string.downloaded else R.string.my_collection_title)
    }

    override fun getFragmentType(): FragmentType {
        return if (presenter.corePreferences.isOfflineMode.value) FragmentType.NO_MENU_FRAGMENT else FragmentType.MENU_FRAGMENT
    }

    override fun hasCustomToolbar(): Boolean {
        // On tablets this also turns off the toolbar container's scroll flags and makes the
        // toolbar fully opaque before returning true. Phones return false and take
        // myCollectionToolbar from getToolbar.
        return if (isTablet) {
            (requireView().findViewById<LinearLayout>(R.id.toolbarContainer)!!.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            setToolbarAlpha(255)
            true
        } else false
    }

    override fun getToolbar(): Toolbar? = if (isTablet) null else requireView().findViewById<Toolbar>(R.id.myCollectionToolbar)

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so selectedTabIndex only tracks selections made while
        // the fragment is started.
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.addOnTabSelectedListener(this)
    }

    override fun hideTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.hideView()
    }

    override fun onStop() {
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.removeOnTabSelectedListener(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter and corePreferences are already set while
        // the base class's onCreate runs.
        baseActivity.getActivityComponent().plus(MyCollectionModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.my_collection_fragment, container, false)
    }
}
