/*
 * Tells Moxy how to fill the fragment's presenter field with a LOCAL PurchaseOptionsPresenter.
 * providePresenter does not construct a presenter. It takes the instance already injected into the
 * fragment and gives it the PURCHASE_ITEMS options from the fragment arguments. bind then stores
 * the chosen presenter back in the field.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter
import ru.rt.video.app.networkdata.data.PurchaseOptions

open class `PurchaseOptionsDialogFragment$$PresentersBinder` : PresenterBinder<PurchaseOptionsDialogFragment>() {
    open inner class presenterBinder : PresenterField<PurchaseOptionsDialogFragment>("presenter", PresenterType.LOCAL, null, PurchaseOptionsPresenter::class.java) {
        final override fun bind(target: PurchaseOptionsDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PurchaseOptionsPresenter
        }

        /**
         * The fragment's presenter is lateinit, so injection must have happened before Moxy calls
         * this method.
         */
        final override fun providePresenter(delegated: PurchaseOptionsDialogFragment): MvpPresenter<*> {
            val fragment = delegated
            val presenter = fragment.presenter
            // This throws if the arguments are null, or if PURCHASE_ITEMS is missing or is not a
            // PurchaseOptions.
            presenter.setPurchaseOptions(fragment.arguments!!.getSerializable("PURCHASE_ITEMS") as PurchaseOptions)
            return presenter
        }

    }

    final override fun getPresenterFields() = listOf(presenterBinder())
}
