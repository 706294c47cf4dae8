/*
 * Shows a list of services as tabs in a ViewPager, with the presenter driving it through the view
 * methods for data, progress and load errors. The selected page is kept in
 * currentFragmentPagerItem. The page listener updates it, the state saver keeps it across
 * recreation, and it is reapplied each time tabs are shown. Purchase option and media view events
 * are subscribed in onViewCreated and disposed with the view. Choosing a purchase option updates
 * the shared holder and makes the adapter reapply its tabs.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter.ScreenData
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.ServiceListTabsAdapter
import kotlinx.android.synthetic.main.service_list_fragment.*
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.service.ServiceListComponent
import ru.rt.video.app.di.service.ServiceListModule
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.PurchaseAction
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import javax.inject.Inject

class ServiceListFragment : BaseMvpFragment(), IServiceListView {

    companion object {

        fun newInstance(): ServiceListFragment {
            return ServiceListFragment()
        }

        /**
         * Switches to the matching tab without animation and stores its index. When
         * decidePageFromTarget returns -1, no tab matches, so the router replaces this screen with
         * a media view screen, using an empty title if none is given.
         */
        fun openTargetMediaView(view: ServiceListFragment, targetMediaView: TargetMediaView) {
            decidePageFromTarget(view.tabsAdapter, targetMediaView.link)
                .takeIf { it != -1 }
                ?.also {
                    view.currentFragmentPagerItem = it
                    view.pager.setCurrentItem(view.currentFragmentPagerItem, false)
                }
                ?: view.router.replaceWithScreenData(
                    Screens.MEDIA_VIEW,
                    MediaViewFragment.createArguments(targetMediaView.link, targetMediaView.title ?: "")
                )
        }

        /**
         * Returns the index of the first tab whose target equals the link, or -1 if there is none;
         * for example, tabs targeting A, B and C with target B give 1.
         */
        private fun decidePageFromTarget(tabsAdapter: ServiceListTabsAdapter, target: TargetLink.MediaView): Int {
            return tabsAdapter.tabs.indexOfFirst {
                it.target == target
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ServiceListPresenter

    private lateinit var tabsAdapter: ServiceListTabsAdapter

    @Inject
    lateinit var purchaseOptionsHolder: PurchaseOptionsHolder

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    /**
     * Starts at the first page and is saved by the state saver. showScreenData applies it once
     * tabs exist.
     */
    @State
    var currentFragmentPagerItem: Int = 0
    /**
     * Built once, on first access, from the activity component, so it needs baseActivity to be
     * available.
     */
    internal val serviceListComponent: ServiceListComponent by lazy {
        baseActivity.getActivityComponent()
            .plus(ServiceListModule, GlideRequestModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // onCreate runs.
        serviceListComponent.injectServiceListFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.service_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the event handler's subscriptions along with the fragment.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarAlpha(255)

        // The adapter uses childFragmentManager, so the tab pages are nested in this fragment.
        tabsAdapter = ServiceListTabsAdapter(childFragmentManager)
        pager.adapter = tabsAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps the remembered page in step with swipes and tab taps, so the page that
                // gets saved is the one on screen.
                currentFragmentPagerItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        serviceListTabLayout.setupWithViewPager(pager)
        errorRetryButton.setOnClickListener {
            retryConnection()
        }

        // A purchase option event opens billing only when the holder has no purchase options and
        // the action is not UNSUBSCRIBE. The callback given to the router calls
        // showServiceListScreen on the authorization manager.
        uiEventsHandler
            .getAllEvents()
            .filter { it.data is PurchaseOption }
            .map { it as UiEventData<PurchaseOption> }
            .subscribe {
                if (purchaseOptionsHolder.purchaseOptions.isEmpty() &&
                    !arrayOf(PurchaseAction.UNSUBSCRIBE).contains((it.data as PurchaseOption).action)
                ) {
                    router.navigateWithBundle(BillingFragment.createArguments(it.data as PurchaseOption)) { authorizationManager ->
                        authorizationManager.showServiceListScreen()
                    }
                }
            }
            .unsubscribeOnDestroyView()

        // A media view target switches to its tab here instead of leaving the screen.
        (uiEventsHandler as SimpleUiEventsHandler).removeSupportedType(TargetMediaView::class.java)
        // A matching tab is selected; otherwise openTargetMediaView replaces the screen with a
        // media view.
        uiEventsHandler
            .getAllEvents()
            .filter { it.data is TargetMediaView }
            .map { it as UiEventData<TargetMediaView> }
            .subscribe {
                openTargetMediaView(this, it.data)
            }
            .unsubscribeOnDestroyView()
    }

    override fun updateData(screenData: ScreenData) {
        // Only the media views of the tabs are refreshed; the pager page is left alone.
        tabsAdapter.setMediaViews(screenData.items.map { it.mediaView })
    }

    override fun showScreenData(screenData: ScreenData) {
        serviceListTabLayout.showView()

        // The limit equals the item count, so every tab page stays loaded; for example, 4 items
        // keep all 4 pages alive.
        pager.offscreenPageLimit = screenData.items.size
        tabsAdapter.applyTabs(screenData.items)

        // Runs after the tabs are applied, so a restored or earlier selection points at an
        // existing page.
        pager.setCurrentItem(currentFragmentPagerItem, false)
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun showLoadError() {
        errorView.showView()
    }

    override fun getMenuItemParams(): MenuItemParams = MenuItemParams(Screens.SERVICES)

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun getTitle(): CharSequence = getString(R.string.services_title)


    override fun getToolbar(): Toolbar? {

        // On tablets no toolbar is returned from here.
        return if (isTablet) {
            null
        } else {
            toolbarService
        }
    }

    override fun hasCustomToolbar() = if (isTablet) {
        // On tablets this clears the container's scroll flags on each call, which keeps the
        // toolbar from scrolling away, and reports a custom toolbar.
        val layoutParams = toolbarContainer.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        true
    } else {
        false
    }

    override fun retryConnection() {
        // Hides the error view before asking the presenter to load again.
        errorView.hideView()
        presenter.loadServices()
    }

    override fun setPrimaryOption(purchaseOption: PurchaseOption) {
        purchaseOption?.let {
            // The option is added to the shared holder, and applyTabs is called without data so
            // the existing tabs are applied again against the changed holder.
            purchaseOptionsHolder.addOrUpdatePurchaseOption(it)
            tabsAdapter.applyTabs()
        }
    }

    override fun setSecondaryOption(purchaseOption: PurchaseOption) {
        purchaseOption?.let {
            // This is the reverse of setPrimaryOption: the option is removed from the holder and
            // the tabs are applied again.
            purchaseOptionsHolder.removePurchaseOption(it)
            tabsAdapter.applyTabs()
        }
    }

}
