/*
 * Shows an offer to buy a channel and reacts to the purchase choices made on it. The channel is
 * read from the fragment arguments and passed into the dependency component, which injects the
 * presenter and helpers. The presenter then fills the screen through the IBuyChannelView
 * callbacks, which set service data, package text, the channel logo and the purchase buttons.
 * Button clicks arrive as UiEventsHandler events, and the fragment turns them into billing
 * navigation or channel authorization through the router. An orientation listener, enabled only
 * when the arguments ask for rotation, turns the activity by calling back setRequestedOrientation,
 * and its state is saved and restored with the fragment.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.StateSaver
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.utils.orientation.BuyChannelOrientationEventListener
import com.tordaria.zabava.v4.utils.orientation.BuyChannelOrientationEventListener.RotateListener

import javax.inject.Inject

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.synthetic.main.buy_channel_fragment.*

import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.buychannel.BuyChannelModule
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.utils.dpToPx

class BuyChannelFragment : BaseMvpFragment(), IBuyChannelView,
    RotateListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: BuyChannelPresenter

    /**
     * Read lazily and first touched in onCreate, when the module is built. Arguments must already
     * be set, as newInstance does, or the !! throws.
     */
    val channel by lazy { arguments!!.getSerializable(CHANNEL) as Channel }
    /**
     * A missing key throws here, because null cannot be cast to a non-null Boolean.
     */
    private val isRotate by lazy { arguments!!.getSerializable(IS_ROTATE) as Boolean }

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @Inject
    lateinit var corePreferences: CorePreferences

    @Inject
    lateinit var orientationListener: BuyChannelOrientationEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and helpers are already set when
        // the base class creates its state.
        baseActivity.getActivityComponent().plus(BuyChannelModule(channel)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the subscriptions held by the events handler when the fragment itself is
        // destroyed.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        // The listener is disabled on every pause. The app returns to portrait only when the pause
        // is not a configuration-change recreation, so a rotation keeps landscape but leaving the
        // screen does not.
        orientationListener.disable()
        if (!orientationListener.activity.isChangingConfigurations) {
            orientationListener.backToPortraitIfGravityLocked()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sensor-driven rotation is active only when the arguments asked for it.
        if (isRotate) {
            orientationListener.enable()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.buy_channel_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // Restores the listener state written in onSaveInstanceState.
            StateSaver.restoreInstanceState(orientationListener, it)
        }
        // On a fresh start only, the current orientation is fixed through whatever rotateListener
        // the injected listener already holds. If it holds none, the safe call does nothing. The
        // fragment registers itself only after this.
        if (savedInstanceState == null) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationListener.rotateListener?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            } else {
                orientationListener.rotateListener?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
        orientationListener.rotateListener = this
        // Opens the details of the presenter's first service in place of this screen, and does
        // nothing when there is no id.
        serviceComposition.setOnClickListener {
            presenter.getFirstServiceId()?.let {
                presenter.router.replaceWithScreenData(Screens.SERVICE, ServiceDetailsFragment.argsWithServiceId(it))
            }
        }
        // Keeps only events carrying a PurchaseOption and acts only on buyButton. It opens billing
        // for that option with a step that authorizes this channel. The subscription ends with the
        // view.
        uiEventsHandler.getAllEvents()
            .filter { it.data is PurchaseOption }
            .map { it as UiEventsHandler.UiEventData<PurchaseOption> }
            .subscribe {
                when (it.viewId) {
                    R.id.buyButton -> {
                        val option: PurchaseOption = it.data
                        router.navigateWithBundle(BillingFragment.createArguments(option)) { authorizationManager ->
                            authorizationManager.authorizeChannel(channel)
                        }
                    }
                }
            }
            .unsubscribeOnDestroyView()

        // Any event carrying PurchaseOptionsData, from whichever view, goes straight to channel
        // authorization.
        uiEventsHandler.getAllEvents()
            .filter { it.data is PurchaseOptionsData }
            .map { it as UiEventsHandler.UiEventData<PurchaseOptionsData> }
            .subscribe {
                router.getAuthorizationManager().authorizeChannel(channel)
            }
            .unsubscribeOnDestroyView()

        toolbar.navigationIcon = ContextCompat.getDrawable(context!!, R.drawable.notification_close)
    }

    // PUBLIC

    override fun setupPurchaseButtons(channel: Channel) {
        purchaseButtonsHelper.bindPurchaseState(buttonsContainer, channel, channel.purchaseOptions)
    }

    override fun setPrimaryOption(option: PurchaseOption) {
        // Only the shared button state changes here. The primary option puts every button in the
        // container into progress.
        PurchaseButtonsHelper.updateButtonsState(buttonsContainer, PurchaseButtonsHelper.State.PROGRESS)
    }

    override fun setSecondaryOption(option: PurchaseOption) {
        // The secondary option returns the buttons to their normal state.
        PurchaseButtonsHelper.updateButtonsState(buttonsContainer, PurchaseButtonsHelper.State.NORMAL)
    }

    override fun showServiceData(service: Service) {
        // Tablets also show the card background, motto, short description and a monthly price
        // built from the first purchase option, if any. A null image becomes an empty string only
        // for serviceImage there. Phones get just the image, and both get the icon and name.
        if (isTablet) {
            serviceImage.loadImageWithOptions(service.image ?: "")
            serviceCardBackground.loadImageWithOptions(service.image)
            motto.text = service.motto
            description.text = service.descriptionShort
            service.purchaseOptions?.firstOrNull()
                ?.let { monthPrice.text = getString(R.string.buy_service_month_payment, corePreferences.getPurchaseOptionKey(it)) }
        } else {
            serviceImage.loadImageWithOptions(service.image)
        }
        packageIcon.loadImageWithOptions(service.icon)
        packageName.text = service.name
    }

    override fun showTvPackageInfoText(tvPackageInfo: String) {
        // From API 24 the compact HTML mode is used. Older releases fall back to the one-argument
        // call.
        channelAvailableInPacket.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(tvPackageInfo, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(tvPackageInfo)
        }
    }

    override fun loadChannelImage(fullLogo: String?) {
        // The corner radius of 2 dp is converted to pixels for the device density.
        channelLogo.loadImageWithoutPlaceholder(
            fullLogo,
            RoundedCornersTransformation(dpToPx(2))
        )
    }

    /**
     * The title is empty and the fragment uses the no-menu type, with its own toolbar exposed
     * through getToolbar.
     */
    override fun getTitle(): CharSequence = ""

    override fun getToolbar(): Toolbar = toolbar

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar(): Boolean = false

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after the base state, so onViewCreated can restore the listener on recreation.
        StateSaver.saveInstanceState(orientationListener, outState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Called by the orientation listener and the initial lock. It has no effect while the
        // fragment is detached.
        activity?.requestedOrientation = requestedOrientation
    }

    override fun closeScreenEndNavigateToSingleEpg() {
        // Posting lets the current callback finish first. exit closes this screen, then the
        // channel EPG opens over whatever is on top.
        postOnMainHandler {
            router.exit()
            router.replaceWithScreenData(
                    Screens.CHANNEL, EpgFragment.createChannelArguments(channel)
            )
        }
    }

    companion object {
        private const val CHANNEL = "CHANNEL"
        private const val IS_ROTATE = "IS_ROTATE"

        /**
         * Builds the only bundle shape the lazy properties can read. Both keys must be present.
         */
        fun provideArguments(channel: Channel, isRotate: Boolean): Bundle {
            return bundleOf(
                    CHANNEL to channel,
                    IS_ROTATE to isRotate
            )
        }

        /**
         * Only attaches the arguments. Everything else is resolved lazily once the fragment is
         * created.
         */
        fun newInstance(args: Bundle): BuyChannelFragment {
            val fragment = BuyChannelFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
