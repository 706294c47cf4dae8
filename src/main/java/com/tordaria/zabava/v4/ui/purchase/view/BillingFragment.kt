/*
 * Fragment for buying one purchase option, which does what the presenter asks through BillingView.
 * onCreate reads the arguments from createArguments and passes them to BillingModule, whose
 * injection fills the router, presenter and billing helper. Injection runs before super.onCreate
 * because the MVP delegate starts there and the presenter binder reads those fields. Permission
 * and activity results go to the billing helper, and closing goes through the router.
 */
package com.tordaria.zabava.v4.ui.purchase.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.arellomobile.mvp.MvpAppCompatFragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.profiles.pin.ProfilePinFragmentFactory
import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter
import ru.rt.video.app.billing.api.IBillingFragment
import ru.rt.video.app.billing.api.IBillingHelper
import ru.rt.video.app.di.billing.BillingModule
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.profile.ProfilePinBundleHelper
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption

class BillingFragment : MvpAppCompatFragment(), BillingView, IBillingFragment {

    /**
     * Request code 999 comes back in onRequestPermissionsResult, which hands every code to
     * billingHelper without checking it.
     */
    override fun requestPermissions(permissions: Array<String>) = requestPermissions(permissions, 999)

    override fun showError(errorMessage: String) {
        showToast(activity, errorMessage)
    }

    override fun showAddGoogleAccount() {
        billingHelper.attachFragment(this)
    }

    override fun showDialog(message: String) {
        // No buttons are set, so the dialog closes only when it is cancelled, for example with
        // back.
        AlertDialog.Builder(requireActivity())
                .setView(null)
                .setMessage(message)
                .create()
                .show()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.billing_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun closeSelf() {
        billingRouter.exit()
    }

    override fun showPinCodeFragment() {
        val bundle: Bundle = ProfilePinBundleHelper.createBundle(ProfilePinMode.VERIFY, null)
        val fragment = ProfilePinFragmentFactory.createFragment(requireActivity().resources, bundle)
        // The factory may return a dialog or a plain fragment. Either way it goes into
        // childFragmentManager under its class's simple name, and a plain one is placed into the
        // view with id container.
        if (fragment is AppCompatDialogFragment) {
            fragment.show(childFragmentManager, fragment.javaClass.simpleName)
        } else {
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, fragment.javaClass.simpleName)
                    .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The data intent is not passed on; the helper gets only the codes and this fragment.
        billingHelper.handleActivityResult(requestCode, resultCode, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        billingHelper.handlePermissionsResult(requestCode, grantResults, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // PURCHASE_OPTION is required: with no arguments or no such key this throws, while a
        // missing ASSET or TRIGGER just gives null.
        val purchaseOption = arguments!!.getSerializable("PURCHASE_OPTION") as PurchaseOption
        val asset = arguments!!.getSerializable("ASSET") as? Asset
        val trigger = arguments!!.getString("TRIGGER")
        (activity as BaseActivity).getActivityComponent()
                .plus(BillingModule(purchaseOption, asset, trigger))
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * These are set by injection in onCreate, and presenter is also reassigned by the presenter
     * binder's bind.
     */
    lateinit var billingRouter: IRouter
    lateinit var presenter: BillingPresenter
    lateinit var billingHelper: IBillingHelper

    companion object {

        fun newInstance(bundle: Bundle): BillingFragment {
            val fragment = BillingFragment ()
            fragment.arguments = bundle
            return fragment
        }

        fun createArguments(purchaseOption: PurchaseOption): Bundle = createArguments(purchaseOption, null)

        fun createArguments(purchaseOption: PurchaseOption, info: MediaItemFullInfo?): Bundle {
            // Picks the content asset whose id equals assetId; with no info or no match, ASSET is
            // left out of the bundle.
            val buyItem = info?.assets?.contentAssets?.firstOrNull{ it.id == purchaseOption.assetId }
            val bundle = Bundle()
            bundle.putSerializable("PURCHASE_OPTION", purchaseOption)
            buyItem?.let{
                bundle.putSerializable("ASSET", it)
            }
            // TRIGGER is set only when contentId is non-null and contentName is non-empty, and it
            // prefers info's name and id: with no info, contentName Film and contentId 42 give
            // "Film, 42".
            purchaseOption.contentId?.let { contentId ->
                if (purchaseOption.contentName.isNotEmpty()) {
                    bundle.putString("TRIGGER", "${info?.name ?: purchaseOption.contentName}, ${info?.id ?: contentId}")
                }
            }
            return bundle
        }
    }
}
