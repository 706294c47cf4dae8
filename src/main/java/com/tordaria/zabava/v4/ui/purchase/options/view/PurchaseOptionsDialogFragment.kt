/*
 * Shows the purchase options as a fixed-width dialog and keeps its buttons in step with the
 * presenter. onCreate injects the presenter, adapter and helper from the activity component before
 * super.onCreate. The order matters because Moxy's delegate reads the injected presenter during
 * super.onCreate. Once the view exists, the helper's UI events and the close button both dismiss
 * the dialog. The helper also receives the recycler, adapter and arguments. Presenter callbacks
 * then add or remove options through the helper. The helper's disposables are cleared when the
 * view is destroyed.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter
import javax.inject.Inject
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule
import ru.rt.video.app.networkdata.data.PurchaseOption

class PurchaseOptionsDialogFragment : MvpAppCompatDialogFragment(), IPurchaseOptionsView {

    @Inject @InjectPresenter lateinit var presenter: PurchaseOptionsPresenter

    companion object {
        /**
         * The bundle must carry PURCHASE_ITEMS, because the presenter binder reads it when it
         * provides the presenter.
         */
        fun newInstance(bundle: Bundle): PurchaseOptionsDialogFragment = PurchaseOptionsDialogFragment().apply {
            arguments = bundle
        }
    }

    @Inject lateinit var adapter: PurchaseOptionsAdapter
    @Inject lateinit var purchaseOptionsHelper: PurchaseOptionsHelper

    override final fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity).getActivityComponent().plus(PurchaseOptionsModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource and height wraps the content. If the dialog or its
        // window is null, the layout is left unchanged.
        val width = resources.getDimensionPixelSize(R.dimen.purchase_options_dialog_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override final fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.purchase_options_dialog_fragment, container, false)
        return view
    }

    override final fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissal can come from the helper's UI events as well as from the close button below.
        purchaseOptionsHelper.setupUiEvents(closeDialogAction = {
            dismiss()
        })

        view.findViewById<AppCompatImageView>(R.id.closeButton)!!.setOnClickListener {
            dismiss()
        }
        // The helper needs the arguments here, so they must be non-null.
        purchaseOptionsHelper.setupView(
                recyclerView = view.findViewById(R.id.purchaseOptionsRecycler)!!,
                adapter = adapter,
                arguments = arguments!!)
    }

    override final fun close() {
        // Dismissal is posted to the view's message queue. If there is no view, nothing happens.
        view?.post { dismiss() }
    }

    /**
     * A primary option is added through the helper.
     */
    override final fun setPrimaryOption(purchaseOption: PurchaseOption) = purchaseOptionsHelper.addOption(purchaseOption)

    /**
     * A secondary option is removed through the helper.
     */
    override final fun setSecondaryOption(purchaseOption: PurchaseOption) = purchaseOptionsHelper.removeOption(purchaseOption)

    override final fun onDestroyView() {
        // The helper's disposables are cleared before super.onDestroyView runs.
        purchaseOptionsHelper.disposables.clear()
        super.onDestroyView()
    }
}
