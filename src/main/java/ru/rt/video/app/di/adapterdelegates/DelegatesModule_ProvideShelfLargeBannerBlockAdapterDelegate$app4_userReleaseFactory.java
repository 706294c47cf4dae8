/*
 * Wraps a LargeBannerViewPagerHelper into a ShelfLargeBannerBlockAdapterDelegate: create stores
 * the module and a helper provider, and get() fetches a helper and passes it to
 * provideShelfLargeBannerBlockAdapterDelegate, rejecting null.
 */
package ru.rt.video.app.di.adapterdelegates;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory implements Factory<ShelfLargeBannerBlockAdapterDelegate> {
  private final DelegatesModule module;

  /**
   * Resolved on every get(), never at creation, so each new delegate receives the provider's
   * current helper.
   */
  private final Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider;

  private DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module,
      Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider) {
    this.module = module;
    this.largeBannerViewPagerHelperProvider = largeBannerViewPagerHelperProvider;
  }

  @Override
  public ShelfLargeBannerBlockAdapterDelegate get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        this.module.provideShelfLargeBannerBlockAdapterDelegate(largeBannerViewPagerHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module,
      Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider) {
    return new DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory(module, largeBannerViewPagerHelperProvider);
  }
}
