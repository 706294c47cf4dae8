/*
 * Builds a ShelfServiceCardsAdapterDelegate on demand by pulling seven dependencies from their
 * providers and handing them to DelegatesModule.provideShelfServiceCardsAdapterDelegate. Callers
 * get an instance of the factory only through the static create method, which stores the module
 * and providers as given. Each later get call repeats the whole lookup and construction, since the
 * factory keeps no cached result. A null from the module method is turned into a
 * NullPointerException instead of being passed on.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;

public final class DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory
  implements Factory<ShelfServiceCardsAdapterDelegate>
{
  private final Provider<CorePreferences> corePreferencesProvider;
  private final Provider<GlideRequest<Drawable>> glideRequestProvider;
  /**
   * Module instance whose provide method does the actual construction; the factory only gathers
   * its arguments.
   */
  private final DelegatesModule module;
  private final Provider<IProfilePrefs> profilePrefsProvider;
  private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
  private final Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;
  private final Provider<UiCalculator> uiCalculatorProvider;
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;
  
  /**
   * Private, so create is the only entry point; the arguments are stored without null checks, so a
   * null provider or module fails only later, when get dereferences it.
   */
  private DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory(DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<CorePreferences> corePreferencesProvider, Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider, Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider, Provider<GlideRequest<Drawable>> glideRequestProvider, Provider<IProfilePrefs> profilePrefsProvider)
  {
    this.module = module;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.corePreferencesProvider = corePreferencesProvider;
    this.purchaseOptionsHolderProvider = purchaseOptionsHolderProvider;
    this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
    this.glideRequestProvider = glideRequestProvider;
    this.profilePrefsProvider = profilePrefsProvider;
  }
  
  public static DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory create(DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<CorePreferences> corePreferencesProvider, Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider, Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider, Provider<GlideRequest<Drawable>> glideRequestProvider, Provider<IProfilePrefs> profilePrefsProvider)
  {
    return new DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider, uiEventsHandlerProvider, corePreferencesProvider, purchaseOptionsHolderProvider, purchaseButtonsHelperProvider, glideRequestProvider, profilePrefsProvider);
  }
  
  @Override
  public final ShelfServiceCardsAdapterDelegate get()
  {
    // Java evaluates the seven provider calls left to right, so dependencies are resolved in the
    // module method's parameter order, from UiCalculator through IProfilePrefs; if any provider
    // throws, the module method is never reached.
    return Preconditions.checkNotNull(this.module.provideShelfServiceCardsAdapterDelegate(this.uiCalculatorProvider.get(), this.uiEventsHandlerProvider.get(), this.corePreferencesProvider.get(), this.purchaseOptionsHolderProvider.get(), this.purchaseButtonsHelperProvider.get(), this.glideRequestProvider.get(), this.profilePrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
