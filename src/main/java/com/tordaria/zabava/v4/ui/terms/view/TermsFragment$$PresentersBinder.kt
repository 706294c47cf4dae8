/*
 * Connects TermsFragment's presenter property to Moxy through a single field binder. When Moxy
 * asks for a presenter, the binder returns the one the fragment already holds; bind then writes
 * Moxy's presenter back into that same property.
 */
package com.tordaria.zabava.v4.ui.terms.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter

class `TermsFragment$$PresentersBinder` : PresenterBinder<TermsFragment>() {

    /**
     * Each call returns a new list holding one binder.
     */
    override fun getPresenterFields(): MutableList<PresenterField<TermsFragment>> {
        return mutableListOf(PresenterFieldBinder())
    }

    /**
     * The field name and class identify the presenter to Moxy; the name must stay equal to the
     * fragment property.
     */
    inner class PresenterFieldBinder : PresenterField<TermsFragment>("presenter", PresenterType.LOCAL, null, TermsPresenter::class.java) {
        /**
         * Hands Moxy the instance already in the fragment's presenter property instead of building
         * a new one.
         */
        override fun providePresenter(delegated: TermsFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(delegated: TermsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if another presenter type is passed.
            delegated.presenter = presenter as TermsPresenter
        }

    }

}
