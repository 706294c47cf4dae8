/*
 * Builds a BatchItemsAdapter for injection by taking a UiEventsHandler from its provider and
 * passing it to EpgModule.provideBatchItemsAdapter. Each get() repeats that call, because this
 * class keeps no adapter of its own.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory implements Factory<BatchItemsAdapter> {
    private final EpgModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        this.module = epgModule;
        this.uiEventsHandlerProvider = provider;
    }

    /**
     * The constructor is private, so this is the only way to get the factory. The provider is
     * stored as given and is not queried until get().
     */
    public static EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory create(EpgModule epgModule, Provider<UiEventsHandler> provider) {
        return new EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory(epgModule, provider);
    }

    @Override // javax.inject.Provider
    public BatchItemsAdapter get() {
        BatchItemsAdapter provideBatchItemsAdapter = EpgModule.provideBatchItemsAdapter(this.uiEventsHandlerProvider.get());
        // A null from the module method fails here as a NullPointerException with this message,
        // not later where the adapter is used.
        Preconditions.checkNotNull(provideBatchItemsAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return provideBatchItemsAdapter;
    }
}
