/*
 * Shows one purchase's details in a dialog that is 400 dp wide and as tall as its content.
 * newInstance stores the purchase as fragment arguments, and onViewCreated reads them back to fill
 * the layout straight away. The presenter later hands over a loaded item through
 * showPurchaseInfoData. That method binds the item and makes the media block open it through
 * uiEventsHandler. Dependencies are injected in onCreate, before the base class runs.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter
import androidx.core.widget.ContentLoadingProgressBar

import javax.inject.Inject

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule
import ru.rt.video.app.ext.content.showErrorToast
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.utils.dpToPx

class PurchaseInfoTabletFragment : MvpAppCompatDialogFragment(), PurchaseInfoView {

    companion object {
        /**
         * The arguments built here are read back with arguments!! in onViewCreated, so creating
         * the fragment without them fails there.
         */
        fun newInstance(item: Purchase) = PurchaseInfoTabletFragment().apply {
            arguments = PurchaseInfoHelper.createArguments(item)
        }
    }

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    @InjectPresenter
    lateinit var presenter: PurchaseInfoPresenter

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. The 400 dp width is converted to pixels, and the
        // height follows the content.
        dialog?.window?.setLayout(dpToPx(400), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        // Disposables are cleared before the superclass teardown runs.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.purchase_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Static purchase fields are bound from the arguments as soon as the view exists, before
        // the presenter delivers anything.
        PurchaseInfoHelper.bindPurchase(view, arguments!!)
        view.findViewById<ImageView>(R.id.purchaseInfoDismiss)?.setOnClickListener { dismiss() }
    }

    override fun showInfoToast(message: CharSequence) {
        showToast(activity, message)
    }

    override fun showPurchaseInfoData(item: Any) {
        PurchaseInfoHelper.bindItem(view, item)
        // A tap closes the dialog first, then posts the item as a default UI event for the handler
        // to act on.
        view!!.findViewById<ConstraintLayout>(R.id.purchaseMediaData)!!.setOnClickListener {
            dismiss()
            uiEventsHandler.postDefaultEvent(item)
        }
    }

    override fun showProgress() {
        view!!.findViewById<ContentLoadingProgressBar>(R.id.purchaseProgress)!!.show()
    }

    override fun hideProgress() {
        view!!.findViewById<ContentLoadingProgressBar>(R.id.purchaseProgress)!!.hide()
    }

    /**
     * Injection runs before super.onCreate, so both injected fields are set before the base
     * class's own onCreate logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).getActivityComponent()
                .plus(PurchaseInfoModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showErrorToast(errorMessage: CharSequence) {
        showErrorToast(activity, errorMessage)
    }
}
