/*
 * Shows reminders as a tabbed pager with a progress bar and an error view that has a retry button.
 * The presenter is injected in onCreate, and the pager and tab strip are built in onViewCreated.
 * After that the fragment reacts to presenter commands: showProgress, initTabs, showError and
 * selectTab. Tab taps go back through the presenter's view state, which calls selectTab to move
 * the pager, and the retry button asks the presenter to load reminders again. On phones the
 * fragment supplies its own toolbar, while on tablets it pins the base toolbar and makes it fully
 * opaque.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersPagerAdapter
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter
import kotlinx.android.synthetic.main.reminders_fragment.*
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.ReminderType

class RemindersFragment : BaseMvpFragment(), IRemindersView {
    private lateinit var remindersPagerAdapter: RemindersPagerAdapter
    lateinit var presenter: RemindersPresenter

    /**
     * Phones use the layout's own toolbarReminders, and tablets fall back to the base class
     * toolbar.
     */
    override fun getToolbar(): Toolbar? {
        if (!isTablet) {
            return toolbarReminders
        }
        return super.getToolbar()
    }

    override fun hasCustomToolbar(): Boolean {
        if (!isTablet) {
            return false
        }

        // Keep the toolbar pinned instead of scrolling it away
        val params = toolbarContainer.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        // Alpha 255 is fully opaque, so the pinned toolbar never fades.
        setToolbarAlpha(255)
        return true
    }

    override fun shouldShowToolbar() = false
    override fun getFragmentType() = FragmentType.MENU_FRAGMENT
    override fun getMenuItemParams() =
        MenuItemParams(Screens.REMINDERS, R.id.navigation_menu_reminders)

    override fun getTitle(): CharSequence = getString(R.string.reminders_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is assigned before the
        // base class starts its setup.
        baseActivity.getActivityComponent().plus(RemindersModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.reminders_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        remindersPagerAdapter = RemindersPagerAdapter(childFragmentManager, requireActivity())
        viewPager.adapter = remindersPagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Extending the pager listener keeps tab taps paging the pager, and the position is also
        // sent out as a view command.
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.viewState.selectTab(tab.position)
            }
        })

        errorRetryButton.setOnClickListener { presenter.loadReminders() }
    }

    /**
     * For two incoming types the adapter ends with three pages, and the extra one sits at index 0.
     */
    override fun initTabs(tabs: List<ReminderType>) {
        remindersPagerAdapter.items.clear()
        remindersPagerAdapter.items.addAll(tabs)
        // The "all" tab always comes first
        remindersPagerAdapter.items.add(
            0,
            ReminderType(remindersPagerAdapter.context.getString(R.string.all), null, 0)
        )
        remindersPagerAdapter.notifyDataSetChanged()

        // With an empty list only the "all" page exists, and the tab strip keeps its current
        // visibility.
        if (tabs.isNotEmpty()) {
            tabLayout.visible()
        }
        errorView.gone()
        progressBar.gone()
    }

    override fun selectTab(position: Int) {
        postOnMainHandler {
            // Passing false switches the page without the smooth-scroll animation.
            viewPager.setCurrentItem(position, false)
        }
    }

    override fun showProgress() {
        errorView.gone()
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun showError(message: CharSequence?) {
        errorView.visible()
        // A null message leaves the previous subtitle text in place.
        if (message != null) {
            errorSubtitle.text = message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
