/*
 * Assembles a MediaItemAdapter from five adapter delegates. create stores the module and one
 * provider per delegate, and nothing is resolved until get. get asks each provider in turn, passes
 * the five delegates to the module's provideMediaItemAdapter and rejects a null result. Because a
 * Factory is itself a Provider, the support, media item info and serial info delegate factories in
 * this package can be passed in as the matching delegate providers.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory implements Factory<MediaItemAdapter> {
    private final MediaItemModule module;
    /**
     * Providers are kept rather than values, so each get obtains its delegates afresh from them;
     * this factory caches neither the delegates nor the adapter.
     */
    private final Provider<SupportTransparentAdapterDelegate> supportTransparentAdapterDelegateProvider;
    private final Provider<MediaItemInfoAdapterDelegate> mediaItemInfoAdapterDelegateProvider;
    private final Provider<SerialInfoAdapterDelegate> serialInfoAdapterDelegateProvider;
    private final Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegateProvider;
    private final Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider;

    /**
     * No argument is checked for null here; a null provider shows up only as a
     * NullPointerException when get dereferences it.
     */
    private MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory(MediaItemModule module,
            Provider<SupportTransparentAdapterDelegate> supportTransparentAdapterDelegateProvider,
            Provider<MediaItemInfoAdapterDelegate> mediaItemInfoAdapterDelegateProvider,
            Provider<SerialInfoAdapterDelegate> serialInfoAdapterDelegateProvider,
            Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegateProvider,
            Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider) {
        this.module = module;
        this.supportTransparentAdapterDelegateProvider = supportTransparentAdapterDelegateProvider;
        this.mediaItemInfoAdapterDelegateProvider = mediaItemInfoAdapterDelegateProvider;
        this.serialInfoAdapterDelegateProvider = serialInfoAdapterDelegateProvider;
        this.shelfMediaItemBlockAdapterDelegateProvider = shelfMediaItemBlockAdapterDelegateProvider;
        this.shelfTabsBlockAdapterDelegateProvider = shelfTabsBlockAdapterDelegateProvider;
    }

    /**
     * This is the public entry point because the constructor is private; the six arguments are
     * forwarded unchanged and in the same order.
     */
    public static MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory create(
            MediaItemModule module,
            Provider<SupportTransparentAdapterDelegate> supportTransparentAdapterDelegateProvider,
            Provider<MediaItemInfoAdapterDelegate> mediaItemInfoAdapterDelegateProvider,
            Provider<SerialInfoAdapterDelegate> serialInfoAdapterDelegateProvider,
            Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegateProvider,
            Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider) {
        return new MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory(module,
                supportTransparentAdapterDelegateProvider, mediaItemInfoAdapterDelegateProvider, serialInfoAdapterDelegateProvider,
                shelfMediaItemBlockAdapterDelegateProvider, shelfTabsBlockAdapterDelegateProvider);
    }

    @Override
    public MediaItemAdapter get() {
        // The five get calls run in the order written, all before provideMediaItemAdapter is
        // entered, so a provider that throws stops the adapter from being built at all. Every
        // parameter type is distinct, so swapped arguments fail to compile instead of miswiring a
        // delegate. A null adapter from the module becomes a NullPointerException carrying the
        // message shown.
        return Preconditions.checkNotNull(module.provideMediaItemAdapter(
                supportTransparentAdapterDelegateProvider.get(), mediaItemInfoAdapterDelegateProvider.get(),
                serialInfoAdapterDelegateProvider.get(), shelfMediaItemBlockAdapterDelegateProvider.get(),
                shelfTabsBlockAdapterDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
