/*
 * A test screen that sends billing actions to the presenter from buttons and shows the results in
 * two text fields and in toasts. Each click handler reads its input from the layout and calls one
 * presenter method: a checkbox picks INAPP or SUBS, and the token field and purchase list supply
 * the other inputs. The presenter answers through the TestBillingView callbacks, which write back
 * to those same fields. So loading purchases fills the token that consume sends and the SKU lines
 * that the details button sends.
 */
package com.tordaria.zabava.v4.ui.qa.billing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter
import es.dmoral.toasty.Toasty
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.billing.api.data.BillingSkuType
import ru.rt.video.app.di.billing.BillingModule
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.PurchaseOption

class TestBillingFragment : BaseMvpFragment(), TestBillingView {

    companion object {

    }

    /**
     * Assigned by the generated binder's bind method; as a lateinit property, reading it before
     * that throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TestBillingPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.test_billing_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup here uses !!, so a layout without one of these ids fails at once with a
        // NullPointerException.
        val buyButton = requireView().findViewById<Button>(R.id.buy)!!
        buyButton.setOnClickListener {
            presenter.buyProduct("com.tordaria.media.item")
        }
        val consumeButton = requireView().findViewById<Button>(R.id.consume)!!
        consumeButton.setOnClickListener {
            // The field is read at click time, so the token consumed is whichever one
            // showPurchasesList or onPurchaseSuccessful wrote last; an untouched field sends an
            // empty string.
            val purchaseToken = requireView().findViewById<TextView>(R.id.boughtProductToken)!!.text.toString()
            presenter.consumeProduct(purchaseToken)
        }
        val buyAndConsumeButton = requireView().findViewById<Button>(R.id.buyAndConsume)!!
        buyAndConsumeButton.setOnClickListener {
            presenter.buyAndConsumeObs("com.tordaria.media.item")
        }
        val buySubscriptionButton = requireView().findViewById<Button>(R.id.subscribe)!!
        buySubscriptionButton.setOnClickListener {
            presenter.buySubscription("com.tordaria.media.item.subs2")
        }
        val loadPurchasesButton = requireView().findViewById<Button>(R.id.loadPurchases)!!
        loadPurchasesButton.setOnClickListener {
            val checkbox = requireView().findViewById<CheckBox>(R.id.loadProductsCheckbox)!!
            // Checked means in-app products and unchecked means subscriptions; the details button
            // applies the same rule.
            presenter.loadPurchases(if (checkbox.isChecked) BillingSkuType.INAPP else BillingSkuType.SUBS)
        }
        val loadPurchasesDetailsButton = requireView().findViewById<Button>(R.id.loadPurchasesDetails)!!
        loadPurchasesDetailsButton.setOnClickListener {
            val checkbox = requireView().findViewById<CheckBox>(R.id.loadProductsCheckbox)!!
            val type = if (checkbox.isChecked) BillingSkuType.INAPP else BillingSkuType.SUBS
            // Splitting on newlines sends one entry per line, and an empty field yields a list
            // with one empty string. After showPurchaseDetails has run, the lines hold the
            // details' toString output instead of SKUs.
            presenter.loadPurchaseDetails(type, requireView().findViewById<TextView>(R.id.purchaseList)!!.text.split("\n"))
        }
        val openPurchaseActivityButton = requireView().findViewById<Button>(R.id.openPurchaseActivity)!!
        openPurchaseActivityButton.setOnClickListener {
            router.navigateToScreen(Screens.PAYMENTS)
        }
    }

    override fun showPurchasesList(purchases: List<BillingPurchase>) {
        // Only the first purchase's token is kept; for an empty list firstOrNull gives null, and
        // the field is cleared.
        requireView().findViewById<TextView>(R.id.boughtProductToken)!!.text = purchases.firstOrNull()?.purchaseToken
        // One SKU per line, which is the format the details button splits back into a list.
        requireView().findViewById<TextView>(R.id.purchaseList)!!.text = purchases.joinToString("\n") { it.sku }
    }

    override fun onPurchaseSuccessful(purchase: BillingPurchase) {
        // Storing the token lets the consume button act on the item that was just bought.
        requireView().findViewById<TextView>(R.id.boughtProductToken)!!.text = purchase.purchaseToken
        Toasty.normal(requireContext(), "purchase with token ${purchase.purchaseToken} was bought").show()
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds a subcomponent around a BillingModule with a fake purchase option and injects
        // this fragment, before super.onCreate runs.
        baseActivity.getActivityComponent().plus(BillingModule(PurchaseOption.generateFakePurchaseOption())).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showError(errorMessage: String) {
        Toasty.error(requireContext(), errorMessage).show()
    }

    override fun showPurchaseDetails(purchasesDetails: List<BillingSkuDetails>) {
        // Replaces the SKU lines with each detail's toString, one per line.
        requireView().findViewById<TextView>(R.id.purchaseList)!!.text = purchasesDetails.joinToString("\n")
    }

    override fun onPurchaseConsumptionSuccessful(purchaseToken: String) {
        Toasty.normal(requireContext(), "purchase with token $purchaseToken was consumed").show()
    }

    override fun showExternalPurchasesList(purchases: List<BillingPurchase>) {
        requireView().findViewById<TextView>(R.id.purchaseList)!!.apply {
            // Appends instead of replacing; for example, text "a" plus purchases with SKUs b and c
            // becomes "a\nb\nc", and an empty field gives a leading blank line.
            text = text.toString() + "\n" + purchases.joinToString("\n") { it.sku }
        }
    }
}
