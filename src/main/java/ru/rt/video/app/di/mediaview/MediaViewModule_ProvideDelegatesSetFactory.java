/*
 * Supplies the set of media-block list adapter delegates through Dagger by forwarding eight
 * delegates to MediaViewModule.provideAdapterDelegates. create stores the module and one provider
 * per delegate type. Each get() call asks every provider for an instance in declaration order,
 * passes the eight results to the module method and rejects a null result. No field changes after
 * construction, so get() can be called any number of times, and each call invokes the module
 * method again.
 */
package ru.rt.video.app.di.mediaview;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock;

public final class MediaViewModule_ProvideDelegatesSetFactory implements Factory<Set<AdapterDelegate<List<MediaBlock>>>> {
  /**
   * The module whose instance method provideAdapterDelegates builds the set; get() calls it on
   * every invocation.
   */
  private final MediaViewModule module;
  /**
   * Each of these eight providers supplies one argument of provideAdapterDelegates. Their types
   * all differ, so the compiler rejects a provider passed in the wrong slot.
   */
  private final Provider<ShelfMediaItemBlockAdapterDelegate> mediaItemBlockDelegateProvider;
  private final Provider<ShelfLargeBannerBlockAdapterDelegate> largeBannerBlockDelegateProvider;
  private final Provider<ShelfMediumBannerBlockAdapterDelegate> mediumBannerBlockDelegateProvider;
  private final Provider<ShelfSmallBannerBlockAdapterDelegate> smallBannerBlockDelegateProvider;
  private final Provider<ShelfChannelBlockAdapterDelegate> channelBlockDelegateProvider;
  private final Provider<ShelfServiceRowsAdapterDelegate> serviceRowsDelegateProvider;
  private final Provider<ShelfServiceCardsAdapterDelegate> serviceCardsDelegateProvider;
  private final Provider<ShelfTabsBlockAdapterDelegate> tabsBlockDelegateProvider;

  /**
   * Private, so create is the only way to obtain an instance. It only stores references and calls
   * no provider, so nothing is built until get() runs.
   */
  private MediaViewModule_ProvideDelegatesSetFactory(
      MediaViewModule module,
      Provider<ShelfMediaItemBlockAdapterDelegate> mediaItemBlockDelegateProvider,
      Provider<ShelfLargeBannerBlockAdapterDelegate> largeBannerBlockDelegateProvider,
      Provider<ShelfMediumBannerBlockAdapterDelegate> mediumBannerBlockDelegateProvider,
      Provider<ShelfSmallBannerBlockAdapterDelegate> smallBannerBlockDelegateProvider,
      Provider<ShelfChannelBlockAdapterDelegate> channelBlockDelegateProvider,
      Provider<ShelfServiceRowsAdapterDelegate> serviceRowsDelegateProvider,
      Provider<ShelfServiceCardsAdapterDelegate> serviceCardsDelegateProvider,
      Provider<ShelfTabsBlockAdapterDelegate> tabsBlockDelegateProvider) {
    this.module = module;
    this.mediaItemBlockDelegateProvider = mediaItemBlockDelegateProvider;
    this.largeBannerBlockDelegateProvider = largeBannerBlockDelegateProvider;
    this.mediumBannerBlockDelegateProvider = mediumBannerBlockDelegateProvider;
    this.smallBannerBlockDelegateProvider = smallBannerBlockDelegateProvider;
    this.channelBlockDelegateProvider = channelBlockDelegateProvider;
    this.serviceRowsDelegateProvider = serviceRowsDelegateProvider;
    this.serviceCardsDelegateProvider = serviceCardsDelegateProvider;
    this.tabsBlockDelegateProvider = tabsBlockDelegateProvider;
  }

  /**
   * Each call resolves all eight providers left to right, as Java evaluates arguments, before the
   * module method runs; if any provider throws, the module method is not reached. A null set from
   * the module raises a NullPointerException with the message below instead of handing null to the
   * consumer.
   */
  @Override
  public final Set<AdapterDelegate<List<MediaBlock>>> get() {
    return Preconditions.checkNotNull(
        this.module.provideAdapterDelegates(
            mediaItemBlockDelegateProvider.get(), 
            largeBannerBlockDelegateProvider.get(), 
            mediumBannerBlockDelegateProvider.get(), 
            smallBannerBlockDelegateProvider.get(), 
            channelBlockDelegateProvider.get(), 
            serviceRowsDelegateProvider.get(), 
            serviceCardsDelegateProvider.get(), 
            tabsBlockDelegateProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call and does not check the module or the providers for null,
   * so a null argument surfaces only later, as a NullPointerException inside get().
   */
  public static MediaViewModule_ProvideDelegatesSetFactory create(
      MediaViewModule module,
      Provider<ShelfMediaItemBlockAdapterDelegate> mediaItemBlockDelegateProvider,
      Provider<ShelfLargeBannerBlockAdapterDelegate> largeBannerBlockDelegateProvider,
      Provider<ShelfMediumBannerBlockAdapterDelegate> mediumBannerBlockDelegateProvider,
      Provider<ShelfSmallBannerBlockAdapterDelegate> smallBannerBlockDelegateProvider,
      Provider<ShelfChannelBlockAdapterDelegate> channelBlockDelegateProvider,
      Provider<ShelfServiceRowsAdapterDelegate> serviceRowsDelegateProvider,
      Provider<ShelfServiceCardsAdapterDelegate> serviceCardsDelegateProvider,
      Provider<ShelfTabsBlockAdapterDelegate> tabsBlockDelegateProvider) {
    return new MediaViewModule_ProvideDelegatesSetFactory(
        module, 
        mediaItemBlockDelegateProvider, 
        largeBannerBlockDelegateProvider, 
        mediumBannerBlockDelegateProvider, 
        smallBannerBlockDelegateProvider, 
        channelBlockDelegateProvider, 
        serviceRowsDelegateProvider, 
        serviceCardsDelegateProvider, 
        tabsBlockDelegateProvider);
  }
}
