/*
 * Shows the user's media positions as tabs in a ViewPager, driven by MediaPositionsPresenter
 * through the MediaPositionsView callbacks. Dependencies are injected in onCreate, the toolbar
 * menu supplies the clear item, and onViewCreated links the tab strip to the pager. When the
 * presenter calls showTabs, an "all" tab is put in front of the categories and the clear item is
 * enabled only if some category has a count. Tab taps and the clear action both go back through
 * presenter.viewState, and history is cleared only after the user confirms in a dialog.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter

import kotlinx.android.synthetic.main.media_positions_fragment.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.mediapositions.MediaPositionsModule
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem

import javax.inject.Inject

class MediaPositionsFragment : BaseMvpFragment(), MediaPositionsView {

    /**
     * Stays null until inflateToolbarMenu runs, so showTabs and disableClearButton use safe calls
     * and change nothing before the menu exists.
     */
    private var menuItem: MenuItem? = null

    @InjectPresenter
    lateinit var presenter: MediaPositionsPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

    private lateinit var tabsAdapter: MediaPositionsTabsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.media_positions_fragment, container, false)
        return view
    }

    override fun inflateToolbarMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_positions_menu, menu)
        menuItem = menu.findItem(R.id.media_positions_clear)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarAlpha(255)

        tabsAdapter = MediaPositionsTabsAdapter(childFragmentManager, requireActivity())
        pager.adapter = tabsAdapter

        tabLayout.setupWithViewPager(pager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapped tabs go through the presenter's view state, which comes back to selectTab on
            // this fragment instead of moving the pager directly.
            override fun onTabSelected(tab: TabLayout.Tab) = presenter.viewState.selectTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Retry asks the presenter to load the positions again.
        errorRetryButton.setOnClickListener { presenter.loadMediaPositions() }
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.media_positions_title)
    }

    override fun getFragmentType(): com.tordaria.zabava.v4.ui.common.FragmentType {
        return com.tordaria.zabava.v4.ui.common.FragmentType.MENU_FRAGMENT
    }

    override fun getMenuItemParams(): com.tordaria.zabava.v4.ui.menu.MenuItemParams {
        return com.tordaria.zabava.v4.ui.menu.MenuItemParams(
            Screens.HISTORY,
            R.id.navigation_menu_history
        )
    }

    override fun showTabs(categories: List<MediaPositionDictionaryItem>) {
        // The pager ends up with one page more than there are categories because of the "all" tab,
        // so a limit of categories.size keeps every other page loaded from any tab; for example, 3
        // categories give 4 pages and a limit of 3.
        pager.offscreenPageLimit = categories.size

        tabsAdapter.items.clear()
        // Category counts of 2, 5 and 0 give the "all" tab a count of 7.
        val totalCount = categories
            .map(MediaPositionDictionaryItem::totalCount)
            .sum()

        // The combined tab always goes first, at position 0, with null in place of a
        // category-specific value.
        tabsAdapter.items.add(
            MediaPositionDictionaryItem(
                tabsAdapter.context.getString(R.string.all),
                totalCount,
                null
            )
        )
        tabsAdapter.items.addAll(categories)
        tabsAdapter.notifyDataSetChanged()
        if (!progressBar.isViewVisible) {
            // Without a layout transition, showing the tab strip on the next line is not animated.
            toolbarContainer.layoutTransition = null
        }
        tabLayout.showView()
        // The sum includes the "all" item, so it equals twice the category total. With 2, 5 and 0
        // it is 14 and the item is enabled, while an empty list leaves only the 0 of "all" and
        // disables it.
        menuItem?.isEnabled = tabsAdapter.items
            .map(MediaPositionDictionaryItem::totalCount)
            .sum() > 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.media_positions_clear) {
            // Routed through the view state like tab selection; showClearHistoryDialog builds the
            // confirmation dialog, and history is only cleared from its positive button.
            presenter.viewState.showClearHistoryDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showClearHistoryDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.media_positions_delete_dialog_title)
            .setMessage(R.string.media_positions_delete_dialog_message)
            .setNegativeButton(R.string.cancel_caps, null)
            .setPositiveButton(R.string.delete_caps) { dialog, _ ->
                dialog.dismiss()
                // The presenter is called only from the positive button, after the dialog is
                // dismissed.
                presenter.clearHistory()
            }
            .create()
            .show()
    }

    override fun showProgress() {
        progressBar.showView()
    }

    override fun hideProgress() {
        progressBar.hideView()
    }

    override fun disableClearButton() {
        menuItem?.isEnabled = false
    }

    override fun getToolbar(): Toolbar? {
        return when {
            // On tablets there is no toolbar of its own and hasCustomToolbar returns true, and on
            // phones it is the other way round.
            isTablet -> null
            else -> mediaPositionsToolbar
        }
    }

    override fun hasCustomToolbar(): Boolean {
        return when {
            !isTablet -> false
            else -> {
                //disable collapse tablet header
                (toolbarContainer.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiCalculator is already set while the base
        // class creates itself.
        baseActivity.getActivityComponent().plus(MediaPositionsModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showError(message: CharSequence) {
        errorView.showView()
        // The background is removed each time the error is shown, and the message goes into the
        // subtitle.
        errorView.background = null
        errorSubtitle.text = message
    }

    override fun hideError() {
        errorView.hideView()
    }

    override fun selectTab(position: Int) {
        // The page change is posted instead of run at once, and passing false switches pages
        // without a smooth scroll.
        postOnMainHandler {
            pager.setCurrentItem(position, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
