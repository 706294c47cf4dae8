/*
 * Creates MediaPositionsTabPresenter objects from five collaborators: a media position interactor,
 * a TV interactor, Rx schedulers, a UI calculator and a resource resolver. create() captures their
 * providers. Each get() asks all five in that order and hands the results to
 * provideMediaPositionsTabPresenter on the module instance, keeping nothing between calls.
 */
package ru.rt.video.app.di.mediapositions;

import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory implements Factory<MediaPositionsTabPresenter> {
    private final MediaPositionsModule module;
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private final Provider<ITvInteractor> tvInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    /**
     * provider through provider5 fill the fields in declaration order: interactor, TV interactor,
     * schedulers, calculator, resolver. Their distinct generic types make a misordered call fail
     * to compile.
     */
    private MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory(
            MediaPositionsModule mediaPositionsModule,
            Provider<IMediaPositionInteractor> provider,
            Provider<ITvInteractor> provider2,
            Provider<RxSchedulersAbs> provider3,
            Provider<UiCalculator> provider4,
            Provider<IResourceResolver> provider5) {
        this.module = mediaPositionsModule;
        this.mediaPositionInteractorProvider = provider;
        this.tvInteractorProvider = provider2;
        this.rxSchedulersProvider = provider3;
        this.uiCalculatorProvider = provider4;
        this.resourceResolverProvider = provider5;
    }

    public static MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory create(
            MediaPositionsModule mediaPositionsModule,
            Provider<IMediaPositionInteractor> provider,
            Provider<ITvInteractor> provider2,
            Provider<RxSchedulersAbs> provider3,
            Provider<UiCalculator> provider4,
            Provider<IResourceResolver> provider5) {
        return new MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory(mediaPositionsModule, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final MediaPositionsTabPresenter get() {
        // Java evaluates the five get() calls left to right. A failure in, say, the third provider
        // (schedulers) leaves the calculator and resolver providers untouched. A null presenter
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(this.module.provideMediaPositionsTabPresenter(this.mediaPositionInteractorProvider.get(), this.tvInteractorProvider.get(), this.rxSchedulersProvider.get(), this.uiCalculatorProvider.get(), this.resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
