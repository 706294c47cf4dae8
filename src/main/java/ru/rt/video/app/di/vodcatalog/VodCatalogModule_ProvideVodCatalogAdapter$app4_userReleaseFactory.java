/*
 * Supplies a VodCatalogAdapter by taking an events handler, a UI calculator and a Glide drawable
 * request from their providers. It passes them to createVodCatalogAdapter on the stored
 * VodCatalogModule instance. Instances come from create(), and each get() call resolves the
 * providers and calls the module again rather than keeping a result.
 */
package ru.rt.video.app.di.vodcatalog;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;

public final  class VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory implements Factory<VodCatalogAdapter> {
    private final VodCatalogModule module;

    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private final Provider<UiCalculator> uiCalculatorProvider;

    private final Provider<GlideRequest<Drawable>> glideRequestProvider;

    /**
     * Private, so create() is the way in. It only keeps references and resolves nothing.
     */
    private VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory(VodCatalogModule module, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<UiCalculator> uiCalculatorProvider, Provider<GlideRequest<Drawable>> glideRequestProvider) {
        this.module = module;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.glideRequestProvider = glideRequestProvider;
    }

    public static VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory create(VodCatalogModule module, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<UiCalculator> uiCalculatorProvider, Provider<GlideRequest<Drawable>> glideRequestProvider) {
        return new  VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory(module, uiEventsHandlerProvider, uiCalculatorProvider, glideRequestProvider);
    }

    @Override
    public final VodCatalogAdapter get() {
        // The three providers are queried in argument order. A null adapter from the module raises
        // a NullPointerException with this message rather than reaching the caller.
        return (VodCatalogAdapter) Preconditions.checkNotNull(this.module.createVodCatalogAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get(), glideRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
