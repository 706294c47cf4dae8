/*
 * Builds a ServiceListAdapter from seven provider values through the static
 * ServiceListModule.provideServiceListAdapter, so no module instance is held. get() unwraps each
 * provider and passes the values to the static provideServiceListAdapter. That method can also be
 * called directly with values already resolved, and both paths share the same null check. The
 * factory keeps no adapter, so each get() reaches the module method again.
 */
package ru.rt.video.app.di.service;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.ServiceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;

public final class ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory implements Factory<ServiceListAdapter> {
  /**
   * The seven providers are set once in the public constructor and only read afterwards. None is
   * checked for null, so a missing one fails with a NullPointerException on the first get().
   */
  private Provider<UiEventsHandler> uiEventsHandlerProvider;

  private Provider<UiCalculator> uiCalculatorProvider;

  private Provider<CorePreferences> corePreferencesProvider;

  private Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;

  private Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;

  private Provider<GlideRequest<Drawable>> glideRequestProvider;

  private Provider<IProfilePrefs> profilePrefsProvider;

  public ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory(
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider,
      Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.corePreferencesProvider = corePreferencesProvider;
    this.purchaseOptionsHolderProvider = purchaseOptionsHolderProvider;
    this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
    this.glideRequestProvider = glideRequestProvider;
    this.profilePrefsProvider = profilePrefsProvider;
  }

  @Override
  public final ServiceListAdapter get() {
    // The providers are queried left to right in parameter order. A provider that throws stops the
    // ones after it, and the module is not called.
    return provideServiceListAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get(), corePreferencesProvider.get(), purchaseOptionsHolderProvider.get(), purchaseButtonsHelperProvider.get(), glideRequestProvider.get(), profilePrefsProvider.get());
  }

  /**
   * Static entry that takes resolved values rather than providers. It throws a
   * NullPointerException with the message if the module returns null, so callers never receive
   * null.
   */
  public static ServiceListAdapter provideServiceListAdapter(UiEventsHandler uiEventsHandler,
      UiCalculator uiCalculator, CorePreferences corePreferences,
      PurchaseOptionsHolder purchaseOptionsHolder, PurchaseButtonsHelper purchaseButtonsHelper,
      GlideRequest<Drawable> glideRequest, IProfilePrefs profilePrefs) {
    return Preconditions.checkNotNull(ServiceListModule.provideServiceListAdapter(uiEventsHandler, uiCalculator, corePreferences, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, profilePrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
