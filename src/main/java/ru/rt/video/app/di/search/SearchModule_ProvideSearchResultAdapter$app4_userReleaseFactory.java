/*
 * Supplies a SearchResultAdapter. create keeps a module plus providers for a UI calculator and a
 * UI events handler, and each get resolves both and passes them to the module's
 * provideSearchResultAdapter.
 */
package ru.rt.video.app.di.search;

import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory implements Factory<SearchResultAdapter> {
  private final SearchModule module;

  private final Provider<UiCalculator> calculatorProvider;

  private final Provider<UiEventsHandler> eventsHandlerProvider;

  private SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory(SearchModule module,
      Provider<UiCalculator> calculatorProvider, Provider<UiEventsHandler> eventsHandlerProvider) {
    this.module = module;
    this.calculatorProvider = calculatorProvider;
    this.eventsHandlerProvider = eventsHandlerProvider;
  }

  @Override
  public SearchResultAdapter get() {
    // The calculator is resolved before the events handler. A null adapter from the module becomes
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        this.module.provideSearchResultAdapter(calculatorProvider.get(), eventsHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public entry point, since the constructor is private; it only stores references.
   */
  public static SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory create(
      SearchModule module, Provider<UiCalculator> calculatorProvider,
      Provider<UiEventsHandler> eventsHandlerProvider) {
    return new SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory(module, calculatorProvider, eventsHandlerProvider);
  }
}
