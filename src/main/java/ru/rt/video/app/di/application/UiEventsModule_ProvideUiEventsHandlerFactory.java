/*
 * Provides the UiEventsHandler by passing an IRouter and an ExternalLinkHandler to
 * UiEventsModule.provideUiEventsHandler. The two providers are held from create() and read on
 * every get(), the router first. UiEventsHandler is in turn an input to the download-control and
 * purchase-buttons factories in this package.
 */
package ru.rt.video.app.di.application;

import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.navigation.api.IRouter;

public final class UiEventsModule_ProvideUiEventsHandlerFactory implements Factory<UiEventsHandler> {
  private final UiEventsModule module;

  private final Provider<IRouter> routerProvider;

  private final Provider<ExternalLinkHandler> externalLinkHandlerProvider;

  private UiEventsModule_ProvideUiEventsHandlerFactory(UiEventsModule module,
      Provider<IRouter> routerProvider, Provider<ExternalLinkHandler> externalLinkHandlerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.externalLinkHandlerProvider = externalLinkHandlerProvider;
  }

  @Override
  public UiEventsHandler get() {
    // A null handler is rejected with NullPointerException rather than returned to the caller.
    return Preconditions.checkNotNull(
        module.provideUiEventsHandler(routerProvider.get(), externalLinkHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiEventsModule_ProvideUiEventsHandlerFactory create(UiEventsModule module,
      Provider<IRouter> routerProvider, Provider<ExternalLinkHandler> externalLinkHandlerProvider) {
    return new UiEventsModule_ProvideUiEventsHandlerFactory(module, routerProvider, externalLinkHandlerProvider);
  }
}
