/*
 * Supplies a MultiEpgItemsAdapter built from a MultiEpgItemsCache and a UiEventsHandler through
 * EpgModule.provideMultiEpgItemsAdapter. The MultiEpgPresenter factory in this package also takes
 * a MultiEpgItemsCache. Whether the adapter and presenter see the same cache depends on how that
 * provider is bound, not on these classes.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory implements Factory<MultiEpgItemsAdapter> {
    private final EpgModule module;
    private final Provider<MultiEpgItemsCache> multiEpgItemsCacheProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    /**
     * provider is the items cache and provider2 the events handler. Both are stored and only read
     * inside get().
     */
    private EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory(EpgModule epgModule, Provider<MultiEpgItemsCache> provider, Provider<UiEventsHandler> provider2) {
        this.module = epgModule;
        this.multiEpgItemsCacheProvider = provider;
        this.uiEventsHandlerProvider = provider2;
    }

    public static EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory create(EpgModule epgModule, Provider<MultiEpgItemsCache> provider, Provider<UiEventsHandler> provider2) {
        return new EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory(epgModule, provider, provider2);
    }

    @Override // javax.inject.Provider
    public MultiEpgItemsAdapter get() {
        // Resolves the cache first, then the handler, on every call. This class holds no adapter
        // between calls.
        MultiEpgItemsAdapter provideMultiEpgItemsAdapter = EpgModule.provideMultiEpgItemsAdapter(this.multiEpgItemsCacheProvider.get(), this.uiEventsHandlerProvider.get());
        // A null adapter from the module becomes a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideMultiEpgItemsAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return provideMultiEpgItemsAdapter;
    }
}
