/*
 * Provides the PurchaseButtonsHelper by handing a UiEventsHandler and the CorePreferences to
 * UiEventsModule.providePurchaseButtonsHelper. Both come from providers set once by create(),
 * which is the only way to build the factory because its constructor is private. Each get()
 * fetches both values, the event handler first, then calls the module; a null result becomes
 * NullPointerException.
 */
package ru.rt.video.app.di.application;

import com.tordaria.zabava.utils.CorePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class UiEventsModule_ProvidePurchaseButtonsHelperFactory
    implements Factory<PurchaseButtonsHelper> {
  private final UiEventsModule module;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private final Provider<CorePreferences> corePreferencesProvider;

  private UiEventsModule_ProvidePurchaseButtonsHelperFactory(UiEventsModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<CorePreferences> corePreferencesProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.corePreferencesProvider = corePreferencesProvider;
  }

  @Override
  public PurchaseButtonsHelper get() {
    // No result is kept, so each repeated get() reaches both providers and the module again.
    return Preconditions.checkNotNull(
        module.providePurchaseButtonsHelper(uiEventsHandlerProvider.get(), corePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiEventsModule_ProvidePurchaseButtonsHelperFactory create(UiEventsModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<CorePreferences> corePreferencesProvider) {
    return new UiEventsModule_ProvidePurchaseButtonsHelperFactory(module, uiEventsHandlerProvider, corePreferencesProvider);
  }
}
