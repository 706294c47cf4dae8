/*
 * Builds the support transparent adapter delegate from a UI calculator and a UI events handler,
 * both resolved through their providers only inside get. The result can serve as the first
 * delegate that the media item adapter factory in this package takes.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory
        implements Factory<SupportTransparentAdapterDelegate> {
    /**
     * Called on each get. The factory caches nothing, so whether a delegate is reused depends on
     * the module and the providers.
     */
    private final MediaItemModule module;
    private final Provider<UiCalculator> uiCalculatorProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory(MediaItemModule module,
            Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider) {
        this.module = module;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    }

    public static MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory create(MediaItemModule module,
            Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider) {
        return new MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider,
                uiEventsHandlerProvider);
    }

    @Override
    public SupportTransparentAdapterDelegate get() {
        // The calculator is fetched before the events handler, matching
        // provideSupportTransparentAdapterDelegate. A null delegate becomes a NullPointerException
        // carrying the message shown.
        return Preconditions.checkNotNull(module.provideSupportTransparentAdapterDelegate(uiCalculatorProvider.get(),
                uiEventsHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
