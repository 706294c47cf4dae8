/*
 * Builds an AllServicesBlockAdapterDelegate for injection. It takes one value from each of seven
 * providers and hands them to provideAllServicesBlockAdapterDelegate on a held ServiceListModule
 * instance. The constructor is private, so the static create method is the only way to build the
 * factory. create captures the module and providers once, and get() reads them on every call. A
 * null result from the module method is raised as a NullPointerException rather than returned.
 */
package ru.rt.video.app.di.service;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;

/**
 * Supplies AllServicesBlockAdapterDelegate by passing seven provider values to
 * module.provideAllServicesBlockAdapterDelegate. Nothing is cached here, so every get()
 * goes through the module method again and may yield a new delegate.
 */
public final class ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory implements Factory<AllServicesBlockAdapterDelegate> {
  /**
   * get() calls an instance method on this module, so a module object has to be passed to create.
   * A null module is not caught there and only fails with a NullPointerException once get() runs.
   */
  private final ServiceListModule module;

  /**
   * Each provider is asked for a value on every get(). Whether that value is shared or newly made
   * depends on the provider, not on this factory.
   */
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private final Provider<UiCalculator> uiCalculatorProvider;

  private final Provider<CorePreferences> corePreferencesProvider;

  private final Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;

  private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;

  private final Provider<GlideRequest<Drawable>> glideRequestProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  /**
   * Stores the references as given, with no null checks, so a null provider only surfaces when
   * get() dereferences it.
   */
  private ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory(
      ServiceListModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider,
      Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.corePreferencesProvider = corePreferencesProvider;
    this.purchaseOptionsHolderProvider = purchaseOptionsHolderProvider;
    this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
    this.glideRequestProvider = glideRequestProvider;
    this.profilePrefsProvider = profilePrefsProvider;
  }

  @Override
  public final AllServicesBlockAdapterDelegate get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // uiEventsHandlerProvider first and profilePrefsProvider last. If one throws, the later
    // providers and the module call are skipped and the exception reaches the caller. A null from
    // the module makes checkNotNull throw a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideAllServicesBlockAdapterDelegate(
            uiEventsHandlerProvider.get(),
            uiCalculatorProvider.get(),
            corePreferencesProvider.get(),
            purchaseOptionsHolderProvider.get(),
            purchaseButtonsHelperProvider.get(),
            glideRequestProvider.get(),
            profilePrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needed because the constructor is private. It validates nothing and returns a new factory on
   * each call.
   */
  public static ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory create(
      ServiceListModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider,
      Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    return new ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory(module, uiEventsHandlerProvider, uiCalculatorProvider, corePreferencesProvider, purchaseOptionsHolderProvider, purchaseButtonsHelperProvider, glideRequestProvider, profilePrefsProvider);
  }
}
