/*
 * Builds the seasons tab adapter from a resource resolver and a UI events handler, resolving both
 * providers on each get and rejecting a null adapter from the module. Because a Factory is also a
 * Provider, an instance of this class can serve as the seasonsTabAdapterProvider that the serial
 * info delegate factory in this package requires.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.utils.IResourceResolver;

public final class MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory implements Factory<SeasonsTabAdapter> {
    private final MediaItemModule module;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory(MediaItemModule module,
            Provider<IResourceResolver> resourceResolverProvider, Provider<UiEventsHandler> uiEventsHandlerProvider) {
        this.module = module;
        this.resourceResolverProvider = resourceResolverProvider;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    }

    public static MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory create(MediaItemModule module,
            Provider<IResourceResolver> resourceResolverProvider, Provider<UiEventsHandler> uiEventsHandlerProvider) {
        return new MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory(module, resourceResolverProvider,
                uiEventsHandlerProvider);
    }

    @Override
    public SeasonsTabAdapter get() {
        // The resolver is fetched first, then the events handler, before provideSeasonsTabAdapter
        // runs. A null result from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSeasonsTabAdapter(resourceResolverProvider.get(), uiEventsHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
