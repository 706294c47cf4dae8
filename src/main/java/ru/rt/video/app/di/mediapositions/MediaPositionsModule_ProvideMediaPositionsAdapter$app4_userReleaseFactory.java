/*
 * Builds a MediaPositionsAdapter from a UI events handler and a UI calculator by calling
 * provideMediaPositionsAdapter on the module instance. create() stores the two providers. Each
 * get() queries both, handler first and then calculator, and runs the module method again without
 * caching.
 */
package ru.rt.video.app.di.mediapositions;

import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory implements Factory<MediaPositionsAdapter> {
    private final MediaPositionsModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;

    /**
     * provider feeds the events-handler field and provider2 the calculator field. Their distinct
     * generic types make a swapped call fail to compile.
     */
    private MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory(
            MediaPositionsModule mediaPositionsModule,
            Provider<UiEventsHandler> provider,
            Provider<UiCalculator> provider2) {
        this.module = mediaPositionsModule;
        this.uiEventsHandlerProvider = provider;
        this.uiCalculatorProvider = provider2;
    }

    public static MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory create(
            MediaPositionsModule mediaPositionsModule,
            Provider<UiEventsHandler> provider,
            Provider<UiCalculator> provider2) {
        return new MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory(mediaPositionsModule, provider, provider2);
    }

    @Override
    public final MediaPositionsAdapter get() {
        // A null adapter from the module throws NullPointerException with the message below. If
        // the handler provider throws, the calculator provider is never asked.
        return Preconditions.checkNotNull(this.module.provideMediaPositionsAdapter(this.uiEventsHandlerProvider.get(), this.uiCalculatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
