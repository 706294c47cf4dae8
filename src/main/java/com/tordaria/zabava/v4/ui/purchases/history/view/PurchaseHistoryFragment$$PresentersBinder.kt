/*
 * Binds PurchaseHistoryFragment's presenter property to Moxy. getPresenterFields returns one
 * presenterBinder, whose providePresenter offers the presenter already set on the fragment. Its
 * bind writes back the instance Moxy keeps under the "presenter" tag.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter

class `PurchaseHistoryFragment$$PresentersBinder` : PresenterBinder<PurchaseHistoryFragment>() {

    inner class presenterBinder : PresenterField<PurchaseHistoryFragment>("presenter", PresenterType.LOCAL, null, PurchaseHistoryPresenter::class.java) {
        /**
         * The cast throws ClassCastException if Moxy passes any presenter other than a
         * PurchaseHistoryPresenter.
         */
        override fun bind(target: PurchaseHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PurchaseHistoryPresenter
        }

        override fun providePresenter(target: PurchaseHistoryFragment): MvpPresenter<*> = target.presenter
    }

    override fun getPresenterFields(): List<PresenterField<PurchaseHistoryFragment>> = listOf(presenterBinder())
}
