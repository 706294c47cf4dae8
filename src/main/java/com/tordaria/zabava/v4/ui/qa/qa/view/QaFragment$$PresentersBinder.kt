/*
 * Connects QaFragment's presenter field to Moxy. getPresenterFields returns one field entry. Its
 * providePresenter asks the fragment to build the presenter, and its bind writes the chosen
 * instance back into the fragment.
 */
package com.tordaria.zabava.v4.ui.qa.qa.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter

class `QaFragment$$PresentersBinder` : PresenterBinder<QaFragment>() {

    inner class presenterBinder : PresenterField<QaFragment>("presenter", PresenterType.LOCAL, null, QaPresenter::class.java) {
        override fun bind(target: QaFragment, presenter: MvpPresenter<*>) {
            // The cast throws a ClassCastException for any presenter that is not a QaPresenter.
            target.presenter = presenter as QaPresenter
        }

        override fun providePresenter(target: QaFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<QaFragment>> = listOf(presenterBinder())
}
