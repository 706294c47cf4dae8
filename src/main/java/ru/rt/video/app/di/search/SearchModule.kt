/*
 * Dagger module that builds the search screens' presenters and list adapters on demand. No
 * provider method carries a scope annotation, so every injection site receives a new instance.
 * Both presenters ask the graph for a SearchInteractor rather than creating one.
 */
package ru.rt.video.app.di.search

import com.tordaria.zabava.interactors.search.SearchInteractor
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter
import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter
import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object SearchModule {
    /**
     * The return type is inferred from the constructor call, so the graph binds the concrete
     * SearchResultPresenter class.
     */
    @Provides
    fun provideSearchResultPresenter(
        searchInteractor: SearchInteractor,
        uiCalculator: UiCalculator,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver
    ) = SearchResultPresenter(searchInteractor, uiCalculator, rxSchedulersAbs, resourceResolver)

    @Provides
    fun provideSearchSuggestPresenter(
        searchInteractor: SearchInteractor,
        rxSchedulersAbs: RxSchedulersAbs
    ) = SearchSuggestPresenter(searchInteractor, rxSchedulersAbs)

    @Provides
    fun provideSearchSuggestAdapter(uiEventsHandler: UiEventsHandler, router: IRouter) =
        SearchSuggestAdapter(uiEventsHandler, router)

    /**
     * Both arguments pass straight through in the order they are declared.
     */
    @Provides
    fun provideSearchResultAdapter(uiCalculator: UiCalculator, uiEventsHandler: UiEventsHandler) =
        SearchResultAdapter(uiCalculator, uiEventsHandler)
}
