/*
 * Supplies a SearchResultPresenter. create keeps a module and four providers, and each get
 * resolves the search interactor, UI calculator, Rx schedulers and resource resolver, in that
 * order, and passes them to the module's provideSearchResultPresenter. No instance is kept here,
 * so each get may yield a new presenter unless the module or the providers reuse one.
 */
package ru.rt.video.app.di.search;

import com.tordaria.zabava.interactors.search.SearchInteractor;
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory implements Factory<SearchResultPresenter> {
  /**
   * Only the module's provideSearchResultPresenter is called on this field, and it is not checked
   * for null before use.
   */
  private final SearchModule module;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<UiCalculator> calculatorProvider;

  private final Provider<RxSchedulersAbs> schedulersProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory(SearchModule module,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<UiCalculator> calculatorProvider,
      Provider<RxSchedulersAbs> schedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.searchInteractorProvider = searchInteractorProvider;
    this.calculatorProvider = calculatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // A null presenter from the module is not passed on: checkNotNull throws NullPointerException
    // with the message below. If any provider throws first, the module is never called.
    return Preconditions.checkNotNull(
        this.module.provideSearchResultPresenter(
            searchInteractorProvider.get(),
            calculatorProvider.get(),
            schedulersProvider.get(),
            resourceResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used instead of the private constructor; it resolves nothing and stores the five references.
   */
  public static SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory create(
      SearchModule module, Provider<SearchInteractor> searchInteractorProvider,
      Provider<UiCalculator> calculatorProvider,
      Provider<RxSchedulersAbs> schedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory(module, searchInteractorProvider, calculatorProvider, schedulersProvider, resourceResolverProvider);
  }
}
