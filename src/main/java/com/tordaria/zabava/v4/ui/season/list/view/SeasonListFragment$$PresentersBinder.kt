/*
 * Binds SeasonListFragment's presenter field for Moxy through one local field entry tagged
 * "presenter". Its providePresenter delegates creation to the fragment's own providePresenter, and
 * its bind writes the resulting SeasonListPresenter back into the field.
 */
package com.tordaria.zabava.v4.ui.season.list.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter

class `SeasonListFragment$$PresentersBinder` : PresenterBinder<SeasonListFragment>() {
    override fun getPresenterFields(): List<PresenterField<SeasonListFragment>> {
        val presenters = ArrayList<PresenterField<SeasonListFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SeasonListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SeasonListPresenter::class.java
    ) {
        override fun bind(moxyDelegate: SeasonListFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            moxyDelegate.presenter = presenter as SeasonListPresenter
        }

        override fun providePresenter(delegated: SeasonListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
