/*
 * Assembles a ChannelWithEpgsListAdapter from three resolved values: a
 * ChannelWithEpgsAdapterDelegate, a UiEventsHandler and an IResourceResolver. create stores the
 * providers, and get() reads them in a fixed order and forwards the values to
 * EpgModule.provideChannelWithEpgsListAdapter. Nothing is cached, so every get() resolves all
 * three again and calls the module again.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate;
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.utils.IResourceResolver;

public final class EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory implements Factory<ChannelWithEpgsListAdapter> {
    private final Provider<ChannelWithEpgsAdapterDelegate> channelWithEpgsAdapterDelegateProvider;
    private final EpgModule module;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    /**
     * The parameter order (delegate, handler, resolver) differs from the field declaration order.
     * Each Provider type is distinct, so passing arguments in the wrong positions is a compile
     * error rather than a silent swap.
     */
    private EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory(EpgModule epgModule, Provider<ChannelWithEpgsAdapterDelegate> provider, Provider<UiEventsHandler> provider2, Provider<IResourceResolver> provider3) {
        this.module = epgModule;
        this.channelWithEpgsAdapterDelegateProvider = provider;
        this.uiEventsHandlerProvider = provider2;
        this.resourceResolverProvider = provider3;
    }

    public static EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory create(EpgModule epgModule, Provider<ChannelWithEpgsAdapterDelegate> provider, Provider<UiEventsHandler> provider2, Provider<IResourceResolver> provider3) {
        return new EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory(epgModule, provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public ChannelWithEpgsListAdapter get() {
        // Java evaluates arguments left to right, so the delegate is resolved first, then the
        // handler, then the resource resolver. If one provider throws, the later ones are not
        // queried and no adapter is built.
        ChannelWithEpgsListAdapter provideChannelWithEpgsListAdapter = EpgModule.provideChannelWithEpgsListAdapter(this.channelWithEpgsAdapterDelegateProvider.get(), this.uiEventsHandlerProvider.get(), this.resourceResolverProvider.get());
        // A null adapter from the module becomes a NullPointerException with this message.
        Preconditions.checkNotNull(provideChannelWithEpgsListAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return provideChannelWithEpgsListAdapter;
    }
}
