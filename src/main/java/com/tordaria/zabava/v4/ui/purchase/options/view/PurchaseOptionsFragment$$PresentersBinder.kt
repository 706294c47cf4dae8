/*
 * Connects PurchaseOptionsFragment to its PurchaseOptionsPresenter for the Moxy MVP library.
 * getPresenterFields exposes a single field descriptor, marked LOCAL with a null tag. Its
 * providePresenter hands back the fragment's own injected presenter after loading the purchase
 * options from the fragment arguments, and its bind writes the presenter Moxy supplies back onto
 * the fragment.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter

import ru.rt.video.app.networkdata.data.PurchaseOption

class `PurchaseOptionsFragment$$PresentersBinder`
    : PresenterBinder<PurchaseOptionsFragment>() {

    inner class presenterBinder
        : PresenterField<PurchaseOptionsFragment>("presenter", PresenterType.LOCAL, null, PurchaseOptionsPresenter::class.java) {

        override fun providePresenter(target: PurchaseOptionsFragment) = target
                .presenter
                .also {
                    @Suppress("UNCHECKED_CAST")
                    val optionsList = target.arguments!!.getSerializable("PURCHASE_ITEMS") as ArrayList<PurchaseOption>
                    it.setPurchaseOptions(optionsList)
                }

        override fun bind(target: PurchaseOptionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PurchaseOptionsPresenter
        }
    }

    override fun getPresenterFields() = arrayListOf(
            presenterBinder() as PresenterField<PurchaseOptionsFragment>
    )

}
