/*
 * Chooses and applies the purchase controls for a content item or a service from its purchase
 * options, and switches the shared buttons between enabled, progress and locked looks.
 * bindPurchaseState picks one PurchaseState subclass, stores it in purchaseState and calls bind on
 * it, while bindServicePurchase sets up the views of a PurchaseButtonsLayout itself. Click
 * handlers go through uiEventsHandler, posting either PurchaseOptionsData with every option or the
 * first option as the default event. The companion functions work on any container that holds
 * buyButton, watchButton, purchaseOptionsButton and purchaseProgressBar views.
 */
package ru.rt.video.app.common.ui

import android.view.View
import android.widget.TextView

import java.io.Serializable

import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.common.R
import ru.rt.video.app.common.ui.purchase.ActiveSubscriptionState
import ru.rt.video.app.common.ui.purchase.BuyState
import ru.rt.video.app.common.ui.purchase.HidePurchaseOptionsState
import ru.rt.video.app.common.ui.purchase.PurchaseState
import ru.rt.video.app.common.ui.purchase.UpgradeState
import ru.rt.video.app.common.widget.CustomPurchaseInfoView
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.PurchaseAction
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.isAvailableToWatch
import ru.rt.video.app.networkdata.data.isUpgradeAvailable
import ru.rt.video.app.utils.timesync.formatAsString

import timber.log.Timber

class PurchaseButtonsHelper(
    private val uiEventsHandler: UiEventsHandler,
    preferences: IBillingPrefs
) {
    private val billingPrefs: IBillingPrefs = preferences

    /**
     * Set again on each bindPurchaseState call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseState: PurchaseState

    companion object {

        /**
         * Uses the buy button's measured height, but falls back to the purchase_button_height
         * dimension when the button is missing or measures 0, as it does before its first layout
         * pass.
         */
        fun getBuyButtonHeight(buttonsContainer: View): Int {
            buttonsContainer.findViewById<View>(R.id.buyButton)
                ?.measuredHeight
                ?.takeIf { it != 0 }
                ?.let { return it }

            return buttonsContainer.context.resources.getDimensionPixelSize(R.dimen.purchase_button_height)
        }

        /**
         * All four views must be in the container, because !! throws NullPointerException if any
         * is missing. NORMAL enables the buttons and hides the progress bar, PROGRESS disables
         * them and shows it, and LOCKED disables them with the progress bar hidden.
         */
        fun updateButtonsState(buttonsContainer: View, state: State) {
            val buyButton = buttonsContainer.findViewById<View>(R.id.buyButton)!!
            val watchButton = buttonsContainer.findViewById<View>(R.id.watchButton)!!
            val purchaseOptionsButton = buttonsContainer.findViewById<View>(R.id.purchaseOptionsButton)!!
            val purchaseProgressBar = buttonsContainer.findViewById<View>(R.id.purchaseProgressBar)!!
            when (state) {
                State.NORMAL -> {
                    buyButton.isEnabled = true
                    watchButton?.isEnabled = true
                    purchaseOptionsButton?.isEnabled = true
                    purchaseProgressBar.hide()
                }
                State.PROGRESS -> {
                    buyButton.isEnabled = false
                    watchButton?.isEnabled = false
                    purchaseOptionsButton?.isEnabled = false
                    purchaseProgressBar.show()
                }
                State.LOCKED -> {
                    buyButton.isEnabled = false
                    watchButton?.isEnabled = false
                    purchaseOptionsButton?.isEnabled = false
                    purchaseProgressBar.hide()
                }
            }
        }
    }

    /**
     * @param purchaseOptionsView - view to hide/show
     */
    fun bindPurchaseState(
        buttonsContainer: View,
        item: Serializable,
        purchaseOptions: ArrayList<PurchaseOption>?,
        purchaseOptionsView: View? = null,
        canWatch: Boolean = false,
    ) {
        // Keeps only the options not yet bought, and a null list gives an empty one; it is copied
        // into an ArrayList because the states take that type.
        val notPurchasedOptions = ArrayList(purchaseOptions
            ?.filter { !it.isPurchased }
            .orEmpty())

        // канал с купленными источниками не нуждается в опциях покупки

        purchaseState = when {
            // Purchase controls are only weighed when options exist and the item is not a Channel
            // with purchased sources; every other case hides them.
            purchaseOptions != null && (item !is Channel || !item.hasPurchasedSources()) -> {
                if (purchaseOptions.isUpgradeAvailable) {
                    UpgradeState(
                        view = buttonsContainer,
                        uiEventsHandler = uiEventsHandler,
                        purchaseOptionsWithoutBoughtContent = notPurchasedOptions,
                        item = item
                    )
                } else {
                    when {
                        // These checks read only the first option. A watchable Service whose
                        // options can be watched now, or whose first option is a cancel or
                        // unsubscribe request, shows the active subscription.
                        item is Service && canWatch &&
                                (purchaseOptions.isAvailableToWatch() ||
                                        purchaseOptions.first().action == PurchaseAction.CANCEL_REQUEST ||
                                        purchaseOptions.first().action == PurchaseAction.UNSUBSCRIBE) -> {
                            ActiveSubscriptionState(buttonsContainer, item, uiEventsHandler)
                        }
                        // An option with no action but with a serviceId hides the controls, and
                        // because this is tested before BuyState, such an option never produces a
                        // buy button.
                        purchaseOptions.first().action == null && purchaseOptions.first().serviceId != null -> {
                            HidePurchaseOptionsState(buttonsContainer, purchaseOptionsView)
                        }
                        // If every option has already been bought, this is false and the else
                        // branch hides the controls.
                        notPurchasedOptions.isNotEmpty() -> {
                            BuyState(buttonsContainer, uiEventsHandler, notPurchasedOptions, item, billingPrefs)
                        }
                        else -> {
                            HidePurchaseOptionsState(buttonsContainer, purchaseOptionsView)
                        }
                    }
                }
            }
            else -> {
                HidePurchaseOptionsState(buttonsContainer, purchaseOptionsView)
            }
        }
        // The chosen state only changes the views once bind runs, so this must come after the
        // assignment.
        purchaseState.bind()

        Timber.d("Purchase button state =  ${purchaseState.javaClass.simpleName}")
    }

    enum class State {
        NORMAL, PROGRESS, LOCKED
    }


    fun bindServicePurchase(
        purchaseOptionsLayout: PurchaseButtonsLayout,
        service: Service,
        withPurchaseOptions: Boolean,
        purchaseInfoView: CustomPurchaseInfoView
    ) {
        // Only layouts with style 5 are set up; for any other style this method leaves the views
        // untouched.
        if (purchaseOptionsLayout.style == 5) {
            val serviceLayout: View = purchaseOptionsLayout.findViewById<View>(R.id.serviceLayout)!!
            val buyButton = purchaseOptionsLayout.findViewById<View>(R.id.buyButton)!!
            val purchaseOptionsButton = purchaseOptionsLayout.findViewById<View>(R.id.purchaseOptionsButton)!!
            val activeToDescription = purchaseOptionsLayout.findViewById<TextView>(R.id.activeToDescription)!!
            val activeToDescriptionLayout = purchaseOptionsLayout.findViewById<View>(R.id.serviceActiveToDescription)!!
            val activeImageView = purchaseOptionsLayout.findViewById<View>(R.id.activeIcon)!!

            val purchaseOptions = service.purchaseOptions ?: arrayListOf()
            // The options button appears only with more than one option, and its click posts the
            // service with the full list, tagged with the button's id.
            if (purchaseOptions.size > 1) {
                purchaseOptionsButton.show()
                purchaseOptionsButton.setOnClickListener {
                    uiEventsHandler.postEvent(purchaseOptionsButton.id, PurchaseOptionsData(service, purchaseOptions))
                }
            } else {
                purchaseOptionsButton.hide()
            }

            // With purchase options, the first option's action decides the look; without them,
            // only service.active does.
            if (withPurchaseOptions) {
                val purchaseOption = service.purchaseOptions?.firstOrNull()
                val purchaseOptionsNotPurchased = service.purchaseOptions.orEmpty().filter { !it.isPurchased }

                // не показываем картинку активной подписки
                activeImageView.hide()

                // Clears any earlier listener, so the description is clickable only when the
                // CANCEL_REQUEST branch below sets a new one.
                activeToDescriptionLayout.setOnClickListener(null)

                when {
                    // A null list hides the service layout and returns early, which skips the
                    // purchaseInfoView.hide() at the end.
                    service.purchaseOptions == null -> {
                        serviceLayout.hide()
                        return
                    }
                    // An empty list also lands here, since the null first option makes action ==
                    // null true. The buy button is made invisible rather than gone, so it keeps
                    // its space.
                    purchaseOptions.isAvailableToWatch() ||
                            purchaseOption?.action == PurchaseAction.CANCEL_REQUEST ||
                            purchaseOption?.action == PurchaseAction.UNSUBSCRIBE ||
                            purchaseOption?.action == null -> {
                        activeToDescriptionLayout.show()
                        buyButton.invisible()

                        when {
                            purchaseOption?.action == PurchaseAction.CANCEL_REQUEST -> {
                                purchaseInfoView.show()
                                // Shows the action placeholder if there is one, else the period
                                // text.
                                activeToDescription.text = purchaseOption.purchaseInfo.actionPlaceholder ?: purchaseOption.purchaseInfo.byPeriod

                                activeToDescriptionLayout.setOnClickListener {
                                    service.purchaseOptions
                                        ?.firstOrNull()
                                        ?.let { uiEventsHandler.postDefaultEvent(it) }
                                }
                            }
                            purchaseOption?.action == PurchaseAction.UNSUBSCRIBE -> {
                                serviceLayout.hide()
                                purchaseInfoView.hide()
                            }
                            else -> {
                                // An option with no action but with a period shows a disabled
                                // layout with that period, and shows the status line only when a
                                // status exists.
                                if (purchaseOption?.action == null && purchaseOption?.purchaseInfo?.byPeriod != null) {
                                    serviceLayout.show()
                                    val status = purchaseOption.purchaseInfo.status
                                    if (status != null) {
                                        purchaseInfoView.setDescription(status)
                                        purchaseInfoView.show()
                                    } else {
                                        purchaseInfoView.hide()
                                    }
                                    activeToDescription.text = purchaseOption.purchaseInfo.byPeriod
                                    serviceLayout.isEnabled = false
                                } else {
                                    serviceLayout.hide()
                                    purchaseInfoView.hide()
                                }
                            }
                        }

                        // Runs after the inner when, so a null period hides serviceLayout even
                        // when a branch above showed it.
                        if (purchaseOption != null) {
                            if (purchaseOption.purchaseInfo.byPeriod == null)
                                serviceLayout.hide()

                            purchaseOption.purchaseInfo.status?.let {
                                purchaseInfoView.setDescription(it)
                            }

                        }

                        purchaseOptionsButton.hide()
                        // This return skips the hide at the end, keeping the info view visibility
                        // set above.
                        return
                    }
                    // Reached when the first option has an action other than cancel or unsubscribe
                    // and the options cannot be watched yet.
                    purchaseOptionsNotPurchased.isNotEmpty() -> {
                        activeToDescriptionLayout.hide()
                        buyButton.show()

                        buyButton.setOnClickListener {
                            service.purchaseOptions
                                ?.firstOrNull()
                                ?.let { uiEventsHandler.postDefaultEvent(it) }
                        }
                        // On this path the first option's action is non-null, so the layout ends
                        // up enabled.
                        serviceLayout.isEnabled = purchaseOption?.action != null
                    }
                    else -> {
                        serviceLayout.hide()
                    }
                }
            } else {
                // An active service hides the buy button but keeps its space, and shows the
                // service_active text with the end time as dd.MM.yyyy; a null endTime passes null
                // as the format argument.
                if (service.active) {
                    buyButton.setOnClickListener(null)
                    buyButton.visibility = View.INVISIBLE
                    activeToDescriptionLayout.visibility = View.VISIBLE
                    activeToDescription.text = purchaseOptionsLayout.resources.getString(
                        R.string.service_active,
                        service.endTime?.formatAsString("dd.MM.yyyy")
                    )
                    activeToDescriptionLayout.setOnClickListener {
                        service.purchaseOptions
                            ?.firstOrNull()
                            ?.let { uiEventsHandler.postDefaultEvent(it) }
                    }
                } else {
                    buyButton.setOnClickListener {
                        service.purchaseOptions
                            ?.firstOrNull()
                            ?.let { uiEventsHandler.postDefaultEvent(it) }
                    }
                    buyButton.visibility = View.VISIBLE
                    activeToDescriptionLayout.visibility = View.GONE
                }
            }
            // Reached on every style-5 path except the early returns, so the info view ends hidden
            // there.
            purchaseInfoView.hide()
        }
    }
}
