/*
 * Tells the MVP binding which presenter SearchResultFragment holds. getPresenterFields returns a
 * one-element list containing presenterBinder, which supplies the fragment's own presenter field
 * as the instance to use and writes the resolved presenter back into that field after a cast.
 */
package com.tordaria.zabava.v4.ui.search.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter

class `SearchResultFragment$$PresentersBinder` : PresenterBinder<SearchResultFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SearchResultFragment>> {
        val presenterFields = ArrayList<PresenterField<SearchResultFragment>>(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * The presenter is of LOCAL type with a null id, bound under the field name "presenter" and
     * the class SearchResultPresenter.
     */
    inner class presenterBinder : PresenterField<SearchResultFragment>("presenter", PresenterType.LOCAL, null, SearchResultPresenter::class.java) {
        override fun providePresenter(delegated: SearchResultFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: SearchResultFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as SearchResultPresenter
        }
    }
}
