/*
 * Supplies a LargeBannerViewPagerHelper built from a context, a UI calculator, a UI events handler
 * and the mobile preferences manager. The factory holds the module and four providers, and get()
 * resolves them in that order and forwards them to provideLargeBannerViewPagerHelper, failing on
 * null. The helper it yields is the only input of the shelf large banner block factory in this
 * package.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.content.Context;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory implements Factory<LargeBannerViewPagerHelper> {
  private final DelegatesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UiCalculator> uiCalculatorProvider;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  /**
   * The preferences manager is resolved on each get() like the other inputs, so each helper is
   * built with the manager the provider returns at that moment.
   */
  private final Provider<MobilePreferencesManager> mobilePreferencesManagerProvider;

  private DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<MobilePreferencesManager> mobilePreferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.mobilePreferencesManagerProvider = mobilePreferencesManagerProvider;
  }

  @Override
  public LargeBannerViewPagerHelper get() {
    // The calculator comes before the events handler here, the reverse of the channel delegate
    // factory; the module method's signature fixes this order.
    return Preconditions.checkNotNull(
        this.module.provideLargeBannerViewPagerHelper(contextProvider.get(), uiCalculatorProvider.get(), uiEventsHandlerProvider.get(), mobilePreferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no provider is resolved until get() runs.
   */
  public static DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory create(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<MobilePreferencesManager> mobilePreferencesManagerProvider) {
    return new DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory(module, contextProvider, uiCalculatorProvider, uiEventsHandlerProvider, mobilePreferencesManagerProvider);
  }
}
