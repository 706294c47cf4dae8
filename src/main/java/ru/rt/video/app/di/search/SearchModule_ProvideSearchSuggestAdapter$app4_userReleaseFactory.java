/*
 * Supplies a SearchSuggestAdapter. create keeps a module with providers for a UI events handler
 * and a router, and each get resolves both and has the module's provideSearchSuggestAdapter build
 * the adapter.
 */
package ru.rt.video.app.di.search;

import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.navigation.api.IRouter;

public final class SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory implements Factory<SearchSuggestAdapter> {
  private final SearchModule module;

  private final Provider<UiEventsHandler> eventsHandlerProvider;

  private final Provider<IRouter> routerProvider;

  private SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory(SearchModule module,
      Provider<UiEventsHandler> eventsHandlerProvider, Provider<IRouter> routerProvider) {
    this.module = module;
    this.eventsHandlerProvider = eventsHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SearchSuggestAdapter get() {
    // The events handler is resolved before the router, and a null adapter raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        this.module.provideSearchSuggestAdapter(eventsHandlerProvider.get(), routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public way in, since the constructor is private; only references are stored.
   */
  public static SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory create(
      SearchModule module, Provider<UiEventsHandler> eventsHandlerProvider,
      Provider<IRouter> routerProvider) {
    return new SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory(module, eventsHandlerProvider, routerProvider);
  }
}
