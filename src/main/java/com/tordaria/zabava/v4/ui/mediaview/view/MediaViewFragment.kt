/*
 * Shows a media view screen: an optional looping large-banner carousel above a list of rows driven
 * by an injected adapter, both filled when the presenter calls showLoadedData. Dependencies are
 * injected in onCreate, and the view wiring is set up in onViewCreated. Shared UI events carry
 * typed payloads that record the medium banner position, open billing or navigate to a target
 * screen. Two saved pager positions survive recreation and are applied to the carousel on the next
 * load. The banner holder created by that load starts and stops auto-scrolling with onResume and
 * onPause.
 */
package com.tordaria.zabava.v4.ui.mediaview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.rd.LoopingPageIndicatorView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.BannerAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.widget.viewpager.CustomDurationViewPager
import javax.inject.Inject
import kotlinx.android.synthetic.main.media_view_fragment.view.*
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.mediaview.MediaViewModule
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.glide.imageview.makeVisibleAndLoadImageOrMakeGone
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.Banner
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen

class MediaViewFragment : BaseMvpFragment(), IMediaView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MediaViewPresenter

    @Inject
    lateinit var adapter: MediaViewAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var largeBannerViewPagerHelper: LargeBannerViewPagerHelper

    @Inject
    lateinit var purchaseOptionsHolder: PurchaseOptionsHolder

    @Inject
    lateinit var uiCalculator: UiCalculator

    /**
     * Null until a non-empty banner list has been shown, so the pause and resume calls do nothing
     * before that.
     */
    private var currentBannerHolder: LargeBannerViewPagerHelper.LargeBannerBlockViewHolder? = null

    /**
     * Raw looping pager position, not the banner index; it is updated on page selection and saved
     * across recreation. The value 0 means no position is kept yet, so showLoadedData falls back
     * to the adapter's start position.
     */
    @State
    var currentBannerPagerItem: Int = 0

    /**
     * Written only from UI events whose viewId is bannersPager, then kept across recreation.
     */
    @State
    var currentMediumBannerPagerPosition: Int = 0

    companion object {
        /**
         * getTitle reads the TITLE key from these arguments.
         */
        fun createArguments(mediaViewLink: TargetLink.MediaView, title: CharSequence): Bundle {
            return bundleOf("MEDIA_VIEW_LINK" to mediaViewLink,
                    "TITLE" to title)
        }

        fun newInstance(arguments: Bundle): MediaViewFragment {
            // Fragments must be built here or given arguments some other way, because getTitle
            // dereferences arguments with !!.
            return MediaViewFragment().apply { this.arguments = arguments }
        }
    }

    override fun onDestroy() {
        // Clears the injected handler's disposables before the base class is destroyed.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        currentBannerHolder?.stopAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentBannerHolder?.startAutoScroll()
    }

    /**
     * Identifies the menu entry by screen and by the id of the presenter's media view link.
     */
    override fun getMenuItemParams(): MenuItemParams = MenuItemParams(Screens.MEDIA_VIEW, presenter.mediaViewLink.id)

    /**
     * Falls back to an empty title when TITLE is absent.
     */
    override fun getTitle(): CharSequence = arguments!!.getCharSequence("TITLE", "")

    /**
     * On tablets the toolbar is custom, so no toolbar comes from this layout.
     */
    override fun getToolbar(): Toolbar? = if (isTablet) null else view?.mediaViewToolbar

    override fun hasCustomToolbar(): Boolean = isTablet

    override fun onDestroyView() {
        // The offset listener calls updateToolbarAlpha while this view exists. On tablets the
        // toolbar alpha is therefore set to 0 and its children back to 1f before the view goes
        // away.
        if (isTablet) {
            setToolbarAlpha(0)
            setToolbarChildrenAlpha(1f)
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where Moxy attaches presenters, so the injected
        // presenter field is already set by then.
        baseActivity.getActivityComponent()
                .plus(MediaViewModule, GlideRequestModule(this))
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.media_view_fragment, container, false)
    }

    override fun hideError() {
        requireView().errorView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide preloads images at original size for up to 30 adapter items ahead as the list
        // scrolls, with the adapter supplying what to preload.
        val preloader = RecyclerViewPreloader(
                GlideApp.with(this),
                adapter,
                FixedPreloadSizeProvider<String>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL),
                30
        )
        with(requireView().mediaViewItemsList) {
            // The qualified this is needed because inside with() a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@MediaViewFragment.adapter
            addOnScrollListener(preloader)
        }

        // The same check is repeated in showLoadedData, which also hides the gradient when there
        // are no banners.
        if (uiCalculator.uiData.isToolbarGradientVisible()) {
            requireView().toolbarGradientView.visibility = View.VISIBLE
        } else {
            requireView().toolbarGradientView.visibility = View.GONE
        }

        with(requireView().mediaViewAppBarLayout) {
            // AppBarLayout reports an offset of 0 when fully expanded and a negative one while
            // collapsing. Each change goes to both the service-row placement and the toolbar
            // alpha.
            this.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                adapter.moveServiceRows(appBarLayout.totalScrollRange, offset)
                updateToolbarAlpha(appBarLayout.totalScrollRange, offset, true)
            })
            // Places the service rows for the expanded state before any offset event has fired.
            adapter.moveServiceRows(totalScrollRange, 0)
        }


        // The !! throws if the large banner block has no carouselViewPager.
        requireView().mediaViewBannerLargeBlock.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Stores the raw looping position; showLoadedData converts it with
                        // toRealPosition.
                        currentBannerPagerItem = position
                    }
                }
        )



        // The filter on data type makes the following unchecked cast hold. Only events from
        // bannersPager update the position.
        uiEventsHandler.getAllEvents()
                .filter { event -> event.data is Int }
                .map { event -> event as UiEventsHandler.UiEventData<Int> }
                .subscribe { event: UiEventsHandler.UiEventData<Int> ->
                    if (event.viewId == R.id.bannersPager) {
                        currentMediumBannerPagerPosition = event.data
                    }
                }.unsubscribeOnDestroyView()

        uiEventsHandler.getAllEvents()
                .filter { event -> event.data is PurchaseOption }
                .map { event -> event as UiEventsHandler.UiEventData<PurchaseOption> }
                .subscribe { event: UiEventsHandler.UiEventData<PurchaseOption> ->

                    if (purchaseOptionsHolder.purchaseOptions.isEmpty()) {
                        router.navigateWithBundle(BillingFragment.createArguments(event.data)) { authorizationManager ->
                            event.data.serviceId.let {
                                if (it != null)
                                    authorizationManager.authorizeService(it)
                            }
                        }
                    }
                }.unsubscribeOnDestroyView()

        // Any TargetScreen payload is handed straight to the router.
        uiEventsHandler.getAllEvents()
                .filter { event -> event.data is TargetScreen }
                .map { event -> event as UiEventsHandler.UiEventData<TargetScreen> }
                .subscribe { event ->
                    router.navigateToTarget(event.data)
                }.unsubscribeOnDestroyView()


        requireView().errorRetryButton.setOnClickListener {
            // Retry hides the error through the view state first, then reloads with a null
            // argument.
            presenter.viewState.hideError()
            presenter.loadMediaView(null)
        }
    }

    override fun showProgress() {
        requireView().progressBar.show()
    }

    override fun setPrimaryOption(service: PurchaseOption) {
        // The holder is updated first, so the service row sees the new option when it is notified.
        purchaseOptionsHolder.addOrUpdatePurchaseOption(service)
        adapter.notifyServiceItemChanged()
    }

    /**
     * The service row is refreshed after the option is dropped.
     */
    override fun setSecondaryOption(service: PurchaseOption) {
        purchaseOptionsHolder.removePurchaseOption(service)
        adapter.notifyServiceItemChanged()
    }

    override fun showLoadedData(mediaViewData: MediaBlock?, rowsData: MediaViewPresenter.MediaViewWithData) {
        requireView().mediaViewAppBarLayout.show()

        // A non-shelf or null block yields a null list and the else branch. The cast throws if any
        // shelf item is not a Banner.
        val bannerList = (mediaViewData as? ShelfMediaBlock)?.items?.map { it.item as Banner }

        if (bannerList != null
                && !bannerList.isEmpty()
        ) {
            requireView().mediaViewBannerLargeBlock.show()

            if (uiCalculator.uiData.isToolbarGradientVisible()) {
                requireView().toolbarGradientView.visibility = View.VISIBLE
            } else {
                requireView().toolbarGradientView.visibility = View.GONE
            }

            // A new holder is built on each load, and it replaces currentBannerHolder below.
            val bannerHolder = largeBannerViewPagerHelper.createViewHolder(requireView().mediaViewBannerLargeBlock)

            bannerHolder.bannerAdapter.setBanners(bannerList)


            val bannerInfo = bannerHolder.bannerAdapter.getBannerInfos()

            largeBannerViewPagerHelper.setBannerInfos(bannerInfo)

            // Pager positions are looping; banner info is indexed by the real position
            val selectedBannerPos: Int
            // For example, after restoring currentBannerPagerItem 7, the pager jumps to 7 and the
            // text comes from bannerInfo[toRealPosition(7)]. With 0, the adapter's start position
            // is used both for the pager and for the index.
            if (currentBannerPagerItem == 0) {
                val startPosition = bannerHolder.bannerAdapter.getStartPosition()
                bannerHolder.containerView.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.currentItem = startPosition

                selectedBannerPos = startPosition.let { bannerHolder.bannerAdapter.toRealPosition(it) }
            } else {
                bannerHolder.containerView.mediaViewBannerLargeBlock.findViewById<CustomDurationViewPager>(R.id.carouselViewPager)!!.currentItem = currentBannerPagerItem

                selectedBannerPos = currentBannerPagerItem.let { bannerHolder.bannerAdapter.toRealPosition(it) }
            }

            // The selected banner's title and content fill the portrait text views; the index must
            // be the real position, because bannerInfo holds one entry per banner.
            BannerAdapter.setTitleAndContent(bannerHolder.containerView.mediaViewBannerLargeBlock.findViewById<TextView>(R.id.textTitlePort),
                    bannerHolder.containerView.mediaViewBannerLargeBlock.findViewById<TextView>(R.id.textContentPort),
                    bannerInfo[selectedBannerPos].title,
                    bannerInfo[selectedBannerPos].content)

            bannerHolder.containerView.mediaViewBannerLargeBlock.findViewById<LoopingPageIndicatorView>(R.id.pageIndicatorView)?.apply {
                // The indicator is kept hidden and is not allowed to reappear on its own.
                setAutoVisibility(false)
                hide()
            }

            // Shows the selected banner's logo, or hides the image view.
            bannerHolder.containerView.mediaViewBannerLargeBlock.findViewById<ImageView>(R.id.bannerLogoPort)?.makeVisibleAndLoadImageOrMakeGone(bannerInfo[selectedBannerPos].icon)

            // Auto-scroll starts before the holder is stored, and onPause then stops it through
            // currentBannerHolder.
            bannerHolder.startAutoScroll()
            currentBannerHolder = bannerHolder
        } else {
            requireView().mediaViewBannerLargeBlock.hide()
            // With no banners the gradient is hidden whatever the UI data says.
            requireView().toolbarGradientView.visibility = View.GONE
        }

        // Rows are set in both branches, after the banner block is settled.
        adapter.setMediaViewData(rowsData)
    }

    override fun showError(message: String) {
        requireView().errorView.show()
    }

    override fun hideProgress() {
        requireView().progressBar.hide()
    }
}
