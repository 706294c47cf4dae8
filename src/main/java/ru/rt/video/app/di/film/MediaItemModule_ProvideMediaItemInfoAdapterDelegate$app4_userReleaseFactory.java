/*
 * Produces the delegate that the media item adapter uses for item info. get resolves five helpers
 * from their providers, in the order provideMediaItemInfoAdapterDelegate declares them, and calls
 * the module with them. Because the factory holds only providers, no helper is created before get
 * runs. A null delegate from the module is rejected.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemInfoAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.DateLayoutHelper;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory
        implements Factory<MediaItemInfoAdapterDelegate> {
    /**
     * This module instance does the actual construction. get calls it directly and never checks it
     * for null, so a null module fails only at the first get.
     */
    private final MediaItemModule module;
    private final Provider<UiCalculator> uiCalculatorProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
    private final Provider<DownloadControlHelper> downloadControlHelperProvider;
    private final Provider<DateLayoutHelper> dateLayoutHelperProvider;

    private MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory(MediaItemModule module,
            Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider,
            Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
            Provider<DownloadControlHelper> downloadControlHelperProvider, Provider<DateLayoutHelper> dateLayoutHelperProvider) {
        this.module = module;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
        this.downloadControlHelperProvider = downloadControlHelperProvider;
        this.dateLayoutHelperProvider = dateLayoutHelperProvider;
    }

    /**
     * Public because the constructor is private; the arguments pass through in the order they are
     * declared.
     */
    public static MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory create(
            MediaItemModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider,
            Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider, Provider<DownloadControlHelper> downloadControlHelperProvider,
            Provider<DateLayoutHelper> dateLayoutHelperProvider) {
        return new MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider,
                uiEventsHandlerProvider, purchaseButtonsHelperProvider, downloadControlHelperProvider, dateLayoutHelperProvider);
    }

    @Override
    public MediaItemInfoAdapterDelegate get() {
        // The five helpers are resolved left to right and passed on as they are. If any provider
        // throws, the module is never called. If the module returns null, checkNotNull throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideMediaItemInfoAdapterDelegate(uiCalculatorProvider.get(), uiEventsHandlerProvider.get(),
                        purchaseButtonsHelperProvider.get(), downloadControlHelperProvider.get(), dateLayoutHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
