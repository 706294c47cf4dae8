/*
 * Supplies a ChannelWithEpgsAdapterDelegate by resolving a UiEventsHandler and handing it to
 * EpgModule.provideChannelWithEpgsAdapterDelegate. The ChannelWithEpgsListAdapter factory in this
 * package takes this same delegate type as its first dependency, so this output can feed that one.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory implements Factory<ChannelWithEpgsAdapterDelegate> {
    private final EpgModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        this.module = epgModule;
        this.uiEventsHandlerProvider = provider;
    }

    /**
     * Stores the module and the handler provider without calling either.
     */
    public static EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory create(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        return new EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory(epgModule, provider);
    }

    @Override // javax.inject.Provider
    public ChannelWithEpgsAdapterDelegate get() {
        // The handler provider is read on every get(). Whether the delegate gets a fresh handler
        // or a shared one depends on how that provider is bound, not on this class.
        ChannelWithEpgsAdapterDelegate provideChannelWithEpgsAdapterDelegate = EpgModule.provideChannelWithEpgsAdapterDelegate(this.uiEventsHandlerProvider.get());
        // Rejects a null delegate at once with a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideChannelWithEpgsAdapterDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return provideChannelWithEpgsAdapterDelegate;
    }
}
