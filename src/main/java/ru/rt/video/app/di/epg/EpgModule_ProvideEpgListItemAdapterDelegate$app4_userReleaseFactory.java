/*
 * Supplies an EpgListItemAdapterDelegate by resolving a UiEventsHandler and passing it to
 * EpgModule.provideEpgListItemAdapterDelegate. The result is the second input to the
 * EpgListAdapter factory in this package.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListItemAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory implements Factory<EpgListItemAdapterDelegate> {
    private final EpgModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        this.module = epgModule;
        this.uiEventsHandlerProvider = provider;
    }

    /**
     * The only way to obtain this factory, since the constructor is private. The handler provider
     * is not touched until get().
     */
    public static EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory create(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        return new EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory(epgModule, provider);
    }

    @Override // javax.inject.Provider
    public EpgListItemAdapterDelegate get() {
        // Each call reads the handler provider again and invokes the module again, so this class
        // never returns a remembered delegate.
        EpgListItemAdapterDelegate provideEpgListItemAdapterDelegate = EpgModule.provideEpgListItemAdapterDelegate(this.uiEventsHandlerProvider.get());
        // A null result fails here as a NullPointerException with this message.
        Preconditions.checkNotNull(provideEpgListItemAdapterDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return provideEpgListItemAdapterDelegate;
    }
}
