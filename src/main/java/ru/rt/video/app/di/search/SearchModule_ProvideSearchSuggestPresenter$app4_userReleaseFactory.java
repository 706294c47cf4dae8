/*
 * Supplies a SearchSuggestPresenter. create keeps a module with providers for the search
 * interactor and Rx schedulers, and each get resolves them in that order and passes them to the
 * module's provideSearchSuggestPresenter. No instance is kept here, so whether each get returns a
 * fresh presenter is up to the module.
 */
package ru.rt.video.app.di.search;

import com.tordaria.zabava.interactors.search.SearchInteractor;
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory implements Factory<SearchSuggestPresenter> {
  private final SearchModule module;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<RxSchedulersAbs> schedulersProvider;

  private SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory(SearchModule module,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<RxSchedulersAbs> schedulersProvider) {
    this.module = module;
    this.searchInteractorProvider = searchInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchSuggestPresenter get() {
    // The module must not return null; if it does, checkNotNull throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        this.module.provideSearchSuggestPresenter(searchInteractorProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public way to build the factory, since the constructor is private.
   */
  public static SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory create(
      SearchModule module, Provider<SearchInteractor> searchInteractorProvider,
      Provider<RxSchedulersAbs> schedulersProvider) {
    return new SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory(module, searchInteractorProvider, schedulersProvider);
  }
}
