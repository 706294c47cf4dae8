/*
 * Tells the MVP library how to get and set BillingFragment's one presenter, a LOCAL field named
 * presenter with no tag. providePresenter reuses the presenter already injected into the fragment
 * and gives it the fragment's router. bind writes the instance the library keeps back into that
 * field.
 */
package com.tordaria.zabava.v4.ui.purchase.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter

class `BillingFragment$$PresentersBinder` : PresenterBinder<BillingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BillingFragment>> {
        val presenterBindings = ArrayList<PresenterField<BillingFragment>>(1)
        presenterBindings.add(presenterBinder())
        return presenterBindings
    }

    inner class presenterBinder : PresenterField<BillingFragment>("presenter", PresenterType.LOCAL, null, BillingPresenter::class.java) {

        /**
         * Both fields read here are lateinit, so this throws unless BillingFragment.onCreate has
         * injected them first.
         */
        override fun providePresenter(fragment: BillingFragment): MvpPresenter<*> {
            val presenter = fragment.presenter
            presenter.router = fragment.billingRouter
            return presenter
        }

        override fun bind(fragment: BillingFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as BillingPresenter
        }
    }
}
