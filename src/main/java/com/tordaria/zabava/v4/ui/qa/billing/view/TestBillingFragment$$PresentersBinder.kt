/*
 * Lets Moxy write the fragment's presenter into its field. getPresenterFields returns one
 * descriptor, registered under the tag "presenter" with PresenterType.LOCAL and a null presenter
 * id. Its bind method casts the presenter to TestBillingPresenter, so binding any other presenter
 * type throws ClassCastException.
 */
package com.tordaria.zabava.v4.ui.qa.billing.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter

class `TestBillingFragment$$PresentersBinder` : PresenterBinder<TestBillingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TestBillingFragment>> {
        val presenters = ArrayList<PresenterField<TestBillingFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    open inner class presenterBinder : PresenterField<TestBillingFragment>("presenter", PresenterType.LOCAL, null, TestBillingPresenter::class.java) {
        override fun providePresenter(delegated: TestBillingFragment): MvpPresenter<*> = delegated.presenter

        override fun bind(container: TestBillingFragment, presenter: MvpPresenter<*>) {
            // This assignment is what initialises the fragment's lateinit presenter field.
            container.presenter = presenter as TestBillingPresenter
        }
    }
}
