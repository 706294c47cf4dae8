/*
 * Builds the sale screen manager from five dependencies, among them an Android Context. Each
 * dependency is held as a provider and resolved only inside get. The module's
 * provideSaleScreenManager receives them in parameter order, and a null result is rejected with a
 * NullPointerException.
 */
package ru.rt.video.app.di.film;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;

public final class MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory implements Factory<SaleScreenManager> {
    private final MediaItemModule module;
    /**
     * Resolved at get time, so the manager receives whichever Context the provider returns at that
     * moment.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    /**
     * Keyed on the parameterised GlideRequest<Drawable>, so the binding wired here must produce
     * exactly that type. The request is taken from the provider on each get.
     */
    private final Provider<GlideRequest<Drawable>> glideRequestProvider;
    private final Provider<IProfilePrefs> profilePrefsProvider;

    private MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory(MediaItemModule module, Provider<Context> contextProvider,
            Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider, Provider<UiEventsHandler> uiEventsHandlerProvider,
            Provider<GlideRequest<Drawable>> glideRequestProvider, Provider<IProfilePrefs> profilePrefsProvider) {
        // Assignments only; no provider is called and no argument is checked for null.
        this.module = module;
        this.contextProvider = contextProvider;
        this.purchaseButtonsHelperProvider = purchaseButtonsHelperProvider;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.glideRequestProvider = glideRequestProvider;
        this.profilePrefsProvider = profilePrefsProvider;
    }

    public static MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory create(MediaItemModule module,
            Provider<Context> contextProvider, Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider,
            Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<GlideRequest<Drawable>> glideRequestProvider,
            Provider<IProfilePrefs> profilePrefsProvider) {
        return new MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory(module, contextProvider,
                purchaseButtonsHelperProvider, uiEventsHandlerProvider, glideRequestProvider, profilePrefsProvider);
    }

    @Override
    public SaleScreenManager get() {
        // The five values are fetched left to right before the module is called, so a provider
        // failure means provideSaleScreenManager never runs. All five types differ, so a
        // misordered argument would not compile.
        return Preconditions.checkNotNull(module.provideSaleScreenManager(contextProvider.get(), purchaseButtonsHelperProvider.get(),
                uiEventsHandlerProvider.get(), glideRequestProvider.get(), profilePrefsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
