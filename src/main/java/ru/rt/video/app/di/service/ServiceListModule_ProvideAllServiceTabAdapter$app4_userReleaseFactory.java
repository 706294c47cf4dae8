/*
 * Supplies the AllServicesTabAdapter for the service list. The constructor stores seven delegate
 * providers, and each get resolves them and passes eight delegates to the static
 * provideAllServiceTabAdapter. That method forwards them unchanged to the static
 * ServiceListModule.provideAllServicesTabAdapter and rejects a null result. No module instance is
 * stored, because the module method is called statically.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory implements Factory<AllServicesTabAdapter> {
  /**
   * Read twice per get, so if its binding creates a new object on each call, the module receives
   * two distinct tabs delegates rather than one shared instance.
   */
  private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsDelegateProvider;

  private Provider<AllServicesBlockAdapterDelegate> allServicesDelegateProvider;

  private Provider<ShelfMediaItemBlockAdapterDelegate> mediaItemDelegateProvider;

  private Provider<ShelfLargeBannerBlockAdapterDelegate> largeBannerDelegateProvider;

  private Provider<ShelfMediumBannerBlockAdapterDelegate> mediumBannerDelegateProvider;

  private Provider<ShelfSmallBannerBlockAdapterDelegate> smallBannerDelegateProvider;

  private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelDelegateProvider;

  public ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory(
      Provider<ShelfTabsBlockAdapterDelegate> shelfTabsDelegateProvider,
      Provider<AllServicesBlockAdapterDelegate> allServicesDelegateProvider,
      Provider<ShelfMediaItemBlockAdapterDelegate> mediaItemDelegateProvider,
      Provider<ShelfLargeBannerBlockAdapterDelegate> largeBannerDelegateProvider,
      Provider<ShelfMediumBannerBlockAdapterDelegate> mediumBannerDelegateProvider,
      Provider<ShelfSmallBannerBlockAdapterDelegate> smallBannerDelegateProvider,
      Provider<ShelfChannelBlockAdapterDelegate> shelfChannelDelegateProvider) {
    // These fields are not final, but nothing else in the class writes them.
    this.shelfTabsDelegateProvider = shelfTabsDelegateProvider;
    this.allServicesDelegateProvider = allServicesDelegateProvider;
    this.mediaItemDelegateProvider = mediaItemDelegateProvider;
    this.largeBannerDelegateProvider = largeBannerDelegateProvider;
    this.mediumBannerDelegateProvider = mediumBannerDelegateProvider;
    this.smallBannerDelegateProvider = smallBannerDelegateProvider;
    this.shelfChannelDelegateProvider = shelfChannelDelegateProvider;
  }

  /**
   * The first and eighth parameters are both ShelfTabsBlockAdapterDelegate, so a caller can swap
   * them without a compile error. The module receives all eight in exactly this order.
   */
  public static AllServicesTabAdapter provideAllServiceTabAdapter(
      ShelfTabsBlockAdapterDelegate shelfTabsDelegate,
      AllServicesBlockAdapterDelegate allServicesDelegate,
      ShelfMediaItemBlockAdapterDelegate mediaItemDelegate,
      ShelfLargeBannerBlockAdapterDelegate largeBannerDelegate,
      ShelfMediumBannerBlockAdapterDelegate mediumBannerDelegate,
      ShelfSmallBannerBlockAdapterDelegate smallBannerDelegate,
      ShelfChannelBlockAdapterDelegate shelfChannelDelegate,
      ShelfTabsBlockAdapterDelegate tabAdapterDelegate) {
    // No module instance is needed because the method is static. A null adapter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ServiceListModule.provideAllServicesTabAdapter(
            shelfTabsDelegate,
            allServicesDelegate,
            mediaItemDelegate,
            largeBannerDelegate,
            mediumBannerDelegate,
            smallBannerDelegate,
            shelfChannelDelegate,
            tabAdapterDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are resolved left to right, with shelf tabs both first and last. If one throws, the
   * remaining providers and the module are not reached.
   */
  @Override
  public AllServicesTabAdapter get() {
    // the tabs delegate provider supplies both the first and the last argument
    return provideAllServiceTabAdapter(
        shelfTabsDelegateProvider.get(),
        allServicesDelegateProvider.get(),
        mediaItemDelegateProvider.get(),
        largeBannerDelegateProvider.get(),
        mediumBannerDelegateProvider.get(),
        smallBannerDelegateProvider.get(),
        shelfChannelDelegateProvider.get(),
        shelfTabsDelegateProvider.get());
  }
}
