/*
 * Shows one service's details screen: the header, the purchase buttons, a tabbed pager of content,
 * and a filter dialog for the current tab. A Moxy presenter drives the screen through the
 * ServiceDetailsView callbacks. The fragment sends app bar scroll offsets, retry clicks and UI
 * events back to that presenter. Layout-specific work goes to a tablet or mobile helper chosen in
 * onViewCreated, and that choice must happen before showBaseServiceData or the scroll updates use
 * the helper. complexService keeps the first complex package shown until resetComplexServiceIfNeed
 * clears it, and the generated state saver keeps it across recreation; service holds whatever
 * showBaseServiceData last received.
 */
package com.tordaria.zabava.v4.ui.service.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.ServiceTabItemFilterOption
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.selectedCount
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsTabsAdapter
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsHelper
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsMobileHelper
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsTabletHelper
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter
import com.tordaria.zabava.v4.utils.isEllipsized
import kotlinx.android.synthetic.main.service_details_fragment.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.ui.purchase.ActiveSubscriptionState
import ru.rt.video.app.di.service.ServiceComponent
import ru.rt.video.app.di.service.ServiceModule
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.makeInvisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem
import ru.rt.video.app.networkdata.data.ServiceType
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs

class ServiceDetailsFragment : BaseMvpFragment(), ServiceDetailsTabletHelper.PurchaseButtonVisibilityListener, ServiceDetailsView {

    /**
     * Read once, on first access; a missing id gives 0, but arguments must already be set (as
     * newInstance does) or the !! throws.
     */
    internal val serviceIdLazy: Lazy<Int> = lazy { arguments!!.getInt(ARG_SERVICE_ID, 0) }
    /**
     * Created in onCreate; its pending callbacks are removed in hideError and onDestroyView.
     */
    private lateinit var handler: Handler
    private lateinit var serviceDetailsHelper: ServiceDetailsHelper
    private lateinit var serviceDetailsTabsAdapter: ServiceDetailsTabsAdapter

    /**
     * Persisted by the generated state saver so it survives process or configuration recreation.
     */
    @State
    var complexService: Service? = null

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @InjectPresenter
    lateinit var presenter: ServiceDetailsPresenter

    internal var service: Service? = null

    /**
     * Built lazily from the activity component, so baseActivity must be reachable at first access,
     * which is the injection call in onCreate.
     */
    private val serviceDetailsComponentLazy: Lazy<ServiceComponent> = lazy {
        baseActivity.getActivityComponent().plus(ServiceModule)
    }

    internal val serviceDetailsComponent: ServiceComponent get() = serviceDetailsComponentLazy.value

    override fun onDestroy() {
        // Disposables are cleared before super so the handler's subscriptions end while the
        // fragment is still intact.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.service_details_fragment, container, false)

    override fun onPurchaseButtonsShown() {
        presenter.viewState.updatePurchaseButtonVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tablets also get this fragment as the purchase button visibility listener; phones do
        // not.
        serviceDetailsHelper = when {
            isTablet -> ServiceDetailsTabletHelper(this, purchaseButtonsHelper, this)
            else -> ServiceDetailsMobileHelper(this, purchaseButtonsHelper)
        }
        serviceDetailsHelper.initListeners()

        // Emits pairs such as (300, -150): the total scroll range, then the current offset, which
        // is zero or negative.
        appBarLayoutService.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            presenter.appbarScrollSubject.onNext(appBarLayout.totalScrollRange to verticalOffset)
        })

        errorRetryButton.setOnClickListener { presenter.reload() }

        // Any event carrying a PurchaseOption opens the billing screen for it.
        uiEventsHandler.getAllEvents().filter { it.data is PurchaseOption }.subscribe {
            presenter.viewState.showBuyContentScreen(it.data as PurchaseOption)
        }.unsubscribeOnDestroyView()

        // Events carrying PurchaseOptionsData authorize the shown service; they are ignored until
        // a service has been shown.
        uiEventsHandler.getAllEvents().filter { it.data is PurchaseOptionsData }.subscribe {
            service?.let { router.getAuthorizationManager().authorizeService(it.id) }
        }.unsubscribeOnDestroyView()

        filterButton.setOnClickListener {
            val tabItem = serviceDetailsTabsAdapter.getItemAt(pager.currentItem)
            if (tabItem != null) {
                // The tab name is stored so the dialog's clear listener can reset only this tab's
                // selection.
                presenter.currentFilterType = tabItem.name
                presenter.viewState.showFilters(presenter.filtersProvider.filters, tabItem.type)
            }
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Listeners are wired on every attach, which covers a filter dialog that the system
        // restores after recreation.
        when (childFragment) {
            is FilterDialogFragment -> {
                childFragment.applyListener = { applyFilter(it) }
                // Clearing resets the stored filter type's selection and then applies the
                // resulting filters like a normal apply.
                childFragment.clearListener = { filters ->
                    presenter.filtersProvider.resetSelection(presenter.currentFilterType)
                    applyFilter(filters)
                }
            }
        }
        super.onAttachFragment(childFragment)
    }

    override fun initTabs(tabs: List<ServiceDictionaryItem>, selectedIndex: Int) {
        (childFragmentManager.findFragmentByTag("javaClass") as? FilterDialogFragment)?.dialog?.dismiss()
        serviceDetailsTabsAdapter = ServiceDetailsTabsAdapter(childFragmentManager)
        pager.adapter = serviceDetailsTabsAdapter
        serviceDetailsTabLayout.setupWithViewPager(pager)
        // The tab strip appears only with two or more tabs, while the filter button appears with
        // at least one.
        serviceDetailsTabLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        filterButton.visibility = if (tabs.isNotEmpty()) View.VISIBLE else View.GONE
        // selectedIndex is set before the items and the change notice, so the first bind already
        // uses it.
        serviceDetailsTabsAdapter.selectedIndex = selectedIndex
        serviceDetailsTabsAdapter.items = tabs
        serviceDetailsTabsAdapter.notifyDataSetChanged()
    }

    override fun showFilters(filters: List<MediaFilter>, contentType: ServiceDictionaryTypeOfItem?) {
        val tabItem = serviceDetailsTabsAdapter.getItemAt(pager.currentItem)
        if (tabItem != null) {
            // contentType is not used; the dialog is keyed by the current tab's name.
            val dialogFragment = FilterDialogFragment.newInstance(filters, tabItem.name)
            dialogFragment.show(childFragmentManager, "javaClass")
        }
    }

    override fun setPrimaryOption(option: PurchaseOption) {
        // A primary option puts the buttons into PROGRESS, and a secondary option puts them into
        // NORMAL.
        setPurchaseButtonState(PurchaseButtonsHelper.State.PROGRESS)
    }

    override fun setSecondaryOption(option: PurchaseOption) {
        setPurchaseButtonState(PurchaseButtonsHelper.State.NORMAL)
    }

    override fun showBaseServiceData(service: Service, isSubscribed: Boolean) {
        this.service = service
        // Only the first complex package is kept, so showing one of its sub-services later does
        // not replace it.
        if (complexService == null && service.type == ServiceType.COMPLEXPACKAGE) {
            complexService = service
        }

        serviceDetailsHelper.bindPurchaseOptions(complexService ?: service, isSubscribed)

        // Only the first purchase option is checked; the status shows only when the user is
        // subscribed, the state is an active subscription, and both byPeriod and status are
        // present.
        val serviceOption = (complexService ?: service).purchaseOptions?.getOrNull(0)
        if (isSubscribed && purchaseButtonsHelper.purchaseState is ActiveSubscriptionState) {
            val subscriptionPeriod = serviceOption?.purchaseInfo?.byPeriod
            val statusText = serviceOption?.purchaseInfo?.status
            if (subscriptionPeriod == null || statusText == null) {
                serviceAvailableInfo.hide()
            } else {
                serviceAvailableInfo.text = statusText
                serviceAvailableInfo.show()
            }
        } else {
            serviceAvailableInfo.hide()
        }

        icon.loadImageWithoutPlaceholder(service.icon)
        image.loadImageWithoutPlaceholder(service.image)
        title.text = service.name
        subTitle.text = service.motto
        description.text = service.description
        // The cancellation note shows only for an active service the user is not subscribed to.
        serviceCanBeCancelled.visibility = if (service.active && !isSubscribed) View.VISIBLE else View.GONE

        // makeInvisible keeps the arrow's space in the layout, unlike hide.
        if (service.description.isNullOrEmpty()) descriptionArrow?.makeInvisible()

        serviceDetailsHelper.updateBackgroundColor(service.colors)

        appBarLayoutService.scrollTo(0, 0)
        mainActivity.updateActionBarTitle()

        // With a complex package, the button replaces this screen with the complex options screen
        // and passes its sub-services, or an empty list when there are none; without one, the
        // button is hidden.
        complexService?.let { complex ->
            moreServices.setOnClickListener {
                router.replaceWithScreenData(
                        Screens.SERVICE_DETAILS_COMPLEX_OPTIONS,
                        ServiceDetailsComplexOptionsHelper.createArguments(complex, complex.subServices ?: emptyList())
                )
            }
        } ?: kotlin.run {
            moreServices.hide()
        }
    }

    override fun hideError() {
        // Pending callbacks are dropped so that nothing queued runs after the error view goes
        // away.
        handler.removeCallbacksAndMessages(null)
        errorView.hide()
    }

    override fun showProgress() {
        progressLayout.show()
    }

    override fun hideProgress() {
        progressLayout.hide()
    }

    override fun resetComplexServiceIfNeed() {
        complexService = null
    }

    override fun updatePurchaseButtonVisibility() {
        // The "more" control appears only when the description text is cut off.
        descriptionMore?.visibility = if (description.isEllipsized()) View.VISIBLE else View.GONE
    }

    override fun getToolbar(): androidx.appcompat.widget.Toolbar? = toolbarService

    /**
     * On tablets this also pins the collapsing toolbar (scroll flags 0) and makes it fully opaque;
     * phones return false and change nothing.
     */
    override fun hasCustomToolbar(): Boolean {
        if (!isTablet) return false
        val layoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        setToolbarAlpha(255)
        return true
    }

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar(): Boolean = false

    override fun getTitle(): CharSequence {
        // A single space is returned instead of an empty title when no service has been shown.
        return service?.name ?: " "
    }

    override fun updateToolbarDataOnScroll(totalScrollRange: Int, verticalOffset: Int) {
        updateToolbarAlpha(totalScrollRange, verticalOffset)
        serviceDetailsHelper.updateAlpha(totalScrollRange, verticalOffset)
        val toolbar = toolbarService ?: return
        // For example, a range of 200 and an offset of -50 give 0.25, and an offset of -200 gives
        // 1, so the toolbar's text children fade in as the app bar collapses.
        val alpha: Float = abs(verticalOffset).toFloat() / totalScrollRange
        (0..toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().forEach { it.alpha = alpha }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that the injected handler and helpers exist
        // during base setup and presenter creation.
        serviceDetailsComponent.injectServiceDetailsFragment(this)
        super.onCreate(savedInstanceState)
        handler = Handler()
    }

    override fun changeComplexOptionTitle(title: String) {
        complexTitle.text = title
    }

    override fun showError(message: CharSequence) {
        errorView.show()
        errorSubtitle.text = message
    }

    override fun showBuyContentScreen(purchaseOption: PurchaseOption) {
        router.navigateWithBundle(BillingFragment.createArguments(purchaseOption)) { authorizationManager ->
            service?.let { authorizationManager.authorizeService(it.id) }
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun applyFilter(filters: List<MediaFilter>) {
        val currentTab = serviceDetailsTabsAdapter.getItemAt(pager.currentItem)
        // Without a current tab, the error is logged and the filters are left unapplied.
        val currentTabType = currentTab?.name ?: run {
            Timber.e("Can't get currentTabType!")
            return
        }
        val selectedCount = filters.selectedCount(currentTabType)
        val tabId =
                when {
                    // With selections on this tab, the first filter is taken to hold an
                    // OptionsMap, and the selected item's service tab id is read from the entry
                    // for this tab; any other kind of filter options would throw
                    // ClassCastException.
                    selectedCount != 0 -> {
                        val filterItem = (filters.first().filterOptions as FilterOptions.OptionsMap).options[currentTabType]
                        (filterItem?.findSelectedItem() as? ServiceTabItemFilterOption)?.serviceTabItem?.id
                    }
                    else -> null
                }

        // The matching child tab fragment's presenter receives the selected id, or 0 when nothing
        // is selected, and reloads.
        val index = childFragmentManager.fragments.filterIsInstance<ServiceDetailsTabFragment>().firstOrNull {
            it.dictionaryItem?.name == currentTabType
        }
        index?.presenter?.let {
            it.selectedId = tabId ?: 0
            it.reload()
        }

        // The badge counts the selections across all filters, not just the current tab's.
        filterButton.setBadgeCount(filters.selectedCount())
    }

    private fun setPurchaseButtonState(state: PurchaseButtonsHelper.State) {
        PurchaseButtonsHelper.updateButtonsState(buttonsContainer, state)
    }

    companion object {

        private const val ARG_SERVICE_ID = "ARG_SERVICE_ID"
        private const val ARG_SERVICE = "ARG_SERVICE"

        /**
         * Arguments should come from argsWithServiceId so that serviceIdLazy finds the id.
         */
        fun newInstance(args: Bundle): ServiceDetailsFragment {
            val fragment = ServiceDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stored under ARG_SERVICE, a key that serviceIdLazy does not read.
         */
        fun argsWithService(service: Service): Bundle = bundleOf(ARG_SERVICE to service)
        fun argsWithServiceId(id: Int): Bundle = bundleOf(ARG_SERVICE_ID to id)
    }
}
