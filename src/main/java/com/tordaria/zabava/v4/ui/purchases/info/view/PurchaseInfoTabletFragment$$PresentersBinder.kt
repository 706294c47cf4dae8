/*
 * Connects PurchaseInfoTabletFragment to its PurchaseInfoPresenter through one presenterBinder.
 * When Moxy needs a presenter for the field, providePresenter takes the fragment's presenter,
 * gives it the Purchase read from the arguments and returns it. bind then assigns the instance
 * Moxy kept back to the fragment.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter

import ru.rt.video.app.networkdata.data.Purchase

/**
 * Moxy binds the presenter through this class. The presenter is not built by Moxy:
 * providePresenter returns the instance Dagger already injected.
 */
class `PurchaseInfoTabletFragment$$PresentersBinder` : PresenterBinder<PurchaseInfoTabletFragment>() {

    override fun getPresenterFields(): List<PresenterField<PurchaseInfoTabletFragment>> {
        return ArrayList<PresenterField<PurchaseInfoTabletFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<PurchaseInfoTabletFragment>(
            "presenter", PresenterType.LOCAL, null,
            PurchaseInfoPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if any presenter other than PurchaseInfoPresenter is
         * passed.
         */
        override fun bind(`object`: PurchaseInfoTabletFragment, presenter: MvpPresenter<*>) {
            `object`.presenter = presenter as PurchaseInfoPresenter
        }

        // Hands the injected presenter the purchase stored in the fragment arguments
        override fun providePresenter(`object`: PurchaseInfoTabletFragment): MvpPresenter<*> {
            val presenter = `object`.presenter
            // The "purchase" key must match the key the fragment arguments are written with. A
            // missing argument or a different type throws here.
            val purchase: Purchase = (`object`.arguments!!.getSerializable("purchase") as Purchase)
            // This runs only when Moxy has no presenter stored for the field, so a presenter kept
            // across recreation is not handed the purchase again. It happens before the return, so
            // the presenter already holds the purchase when Moxy stores it and later attaches
            // views.
            presenter.setPurchase(purchase)
            return presenter
        }
    }

}
