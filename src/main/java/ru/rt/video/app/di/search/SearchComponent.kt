/*
 * Dagger subcomponent that fills the injected members of the search suggest and search result
 * fragments from SearchModule's bindings.
 */
package ru.rt.video.app.di.search

import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment
import dagger.Subcomponent

@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
    fun inject(fragment: SearchSuggestFragment)
    fun inject(fragment: SearchResultFragment)
}
