/*
 * Builds the serial info adapter delegate. It needs the same five helpers as the media item info
 * delegate, plus a seasons tab adapter. All six dependencies are providers resolved only when get
 * runs, in the order provideSerialInfoAdapterDelegate declares them, and a null result becomes a
 * NullPointerException. Its output can in turn feed the serialInfoAdapterDelegateProvider of the
 * media item adapter factory.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.DateLayoutHelper;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory
        implements Factory<SerialInfoAdapterDelegate> {
    private final MediaItemModule module;
    private final Provider<UiCalculator> uiCalculatorProvider;
    /**
     * This is the one dependency the media item info delegate factory does not take. It is fetched
     * on each get, so whether several delegates share one seasons adapter depends on how this
     * provider is bound.
     */
    private final Provider<SeasonsTabAdapter> seasonsTabAdapterProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
    private final Provider<DownloadControlHelper> downloadControlHelperProvider;
    private final Provider<DateLayoutHelper> dateLayoutHelperProvider;

    /**
     * Copies the references only; no provider is invoked until get.
     */
    private MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory(MediaItemModule module,
            Provider<UiCalculator> uiCalculatorProvider, Provider<SeasonsTabAdapter> seasonsTabAdapterProvider,
            Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
            Provider<DownloadControlHelper> downloadControlHelperProvider, Provider<DateLayoutHelper> dateLayoutHelperProvider) {
        this.module = module;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.seasonsTabAdapterProvider = seasonsTabAdapterProvider;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
        this.downloadControlHelperProvider = downloadControlHelperProvider;
        this.dateLayoutHelperProvider = dateLayoutHelperProvider;
    }

    public static MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory create(
            MediaItemModule module,
            Provider<UiCalculator> uiCalculatorProvider, Provider<SeasonsTabAdapter> seasonsTabAdapterProvider,
            Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
            Provider<DownloadControlHelper> downloadControlHelperProvider, Provider<DateLayoutHelper> dateLayoutHelperProvider) {
        return new MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider,
                seasonsTabAdapterProvider, uiEventsHandlerProvider, purchaseButtonsHelperProvider, downloadControlHelperProvider,
                dateLayoutHelperProvider);
    }

    @Override
    public SerialInfoAdapterDelegate get() {
        // The seasons adapter is resolved second, right after the UI calculator. If any of the six
        // providers throws, the module method is never reached. Swapping two arguments would not
        // compile because all six types differ.
        return Preconditions.checkNotNull(
                module.provideSerialInfoAdapterDelegate(uiCalculatorProvider.get(), seasonsTabAdapterProvider.get(),
                        uiEventsHandlerProvider.get(), purchaseButtonsHelperProvider.get(), downloadControlHelperProvider.get(),
                        dateLayoutHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
