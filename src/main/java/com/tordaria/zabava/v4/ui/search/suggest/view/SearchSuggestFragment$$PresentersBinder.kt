/*
 * Gives Moxy one local presenter field for SearchSuggestFragment. providePresenter takes the
 * presenter the fragment already holds, writes the "arg_query" argument into its query and returns
 * that same object. bind stores whatever instance Moxy keeps back into the fragment's field.
 * getPresenterFields builds a fresh one-element list with a new binder on each call.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter

class `SearchSuggestFragment$$PresentersBinder` : PresenterBinder<SearchSuggestFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchSuggestFragment>> {
        val presenters: MutableList<PresenterField<SearchSuggestFragment>> = ArrayList(1)
        val presenterField = presenterBinder()
        presenters.add(presenterField)
        return presenters
    }

    /**
     * Hands Moxy the injected presenter rather than building a new one. Its query is reset from
     * the arguments each time the presenter is provided.
     */
    inner class presenterBinder : PresenterField<SearchSuggestFragment>("presenter", PresenterType.LOCAL, null, SearchSuggestPresenter::class.java) {

        override fun providePresenter(delegated: SearchSuggestFragment): MvpPresenter<*> {
            // with makes the presenter the receiver, so query below is the presenter's property
            // and this is the presenter that is returned.
            with(delegated.presenter) {
                // The !! throws if the fragment has no arguments or no "arg_query". newInstance
                // always supplies both.
                query = delegated.arguments?.getString("arg_query")!!
                return this
            }
        }

        override fun bind(container: SearchSuggestFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as SearchSuggestPresenter
        }
    }
}
