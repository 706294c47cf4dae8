/*
 * Asks FaqModule for a FaqPresenter on every get, passing a resource resolver and an error message
 * resolver drawn from their providers at that moment. create is the only way to build one, since
 * the constructor is private. Caching is not done here; the component's DoubleCheck wrapper is
 * what keeps a single presenter.
 */
package ru.rt.video.app.help.di.faq;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.help.faq.presenter.FaqPresenter;
import ru.rt.video.app.utils.IResourceResolver;

public final class FaqModule_ProvideFaqPresenter$feature_help_userReleaseFactory implements Factory<FaqPresenter> {
    private final FaqModule module;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private FaqModule_ProvideFaqPresenter$feature_help_userReleaseFactory(FaqModule faqModule, Provider<IResourceResolver> provider, Provider<ErrorMessageResolver> provider2) {
        this.module = faqModule;
        this.resourceResolverProvider = provider;
        this.errorMessageResolverProvider = provider2;
    }

    @Override
    public final FaqPresenter get() {
        // The resource resolver is fetched before the error message resolver, both before the
        // module call; a null presenter from the module throws NullPointerException with the
        // message shown.
        return (FaqPresenter) Preconditions.checkNotNull(this.module.provideFaqPresenter(this.resourceResolverProvider.get(), this.errorMessageResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaqModule_ProvideFaqPresenter$feature_help_userReleaseFactory create(FaqModule faqModule, Provider<IResourceResolver> provider, Provider<ErrorMessageResolver> provider2) {
        return new FaqModule_ProvideFaqPresenter$feature_help_userReleaseFactory(faqModule, provider, provider2);
    }
}
