/*
 * Gives Moxy one presenter field for PurchaseInfoFragment. The presenter comes from the fragment's
 * own providePresenter method rather than from reading its property. bind then stores Moxy's kept
 * instance in the fragment's presenter property.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter

class `PurchaseInfoFragment$$PresentersBinder` : PresenterBinder<PurchaseInfoFragment>() {

    inner class presenterBinder : PresenterField<PurchaseInfoFragment>("presenter", PresenterType.LOCAL, null, PurchaseInfoPresenter::class.java) {
        override fun bind(target: PurchaseInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PurchaseInfoPresenter
        }

        /**
         * Moxy calls this only when it holds no presenter for this field yet. Later recreations
         * reuse the stored instance and skip the fragment call.
         */
        override fun providePresenter(target: PurchaseInfoFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<PurchaseInfoFragment>> = listOf(presenterBinder())
}
