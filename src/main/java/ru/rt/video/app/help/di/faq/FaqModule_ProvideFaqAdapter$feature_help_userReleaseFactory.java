/*
 * Asks FaqModule for a FaqAdapter each time get is called, passing the delegate fetched from the
 * given provider at that moment. The constructor is private, so create is the only way to build
 * one. The component wraps this factory in DoubleCheck, so there the module is asked only once.
 */
package ru.rt.video.app.help.di.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.help.faq.view.FaqAdapter;
import ru.rt.video.app.help.faq.view.FaqAdapterDelegate;

public final class FaqModule_ProvideFaqAdapter$feature_help_userReleaseFactory implements Factory<FaqAdapter> {
    private final FaqModule module;
    private final Provider<FaqAdapterDelegate> faqAdapterDelegateProvider;

    private FaqModule_ProvideFaqAdapter$feature_help_userReleaseFactory(FaqModule faqModule, Provider<FaqAdapterDelegate> provider) {
        this.module = faqModule;
        this.faqAdapterDelegateProvider = provider;
    }

    @Override
    public final FaqAdapter get() {
        // The delegate is resolved before the module method runs, so a failing delegate provider
        // stops the call first; a null adapter throws NullPointerException.
        return (FaqAdapter) Preconditions.checkNotNull(this.module.provideFaqAdapter(this.faqAdapterDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaqModule_ProvideFaqAdapter$feature_help_userReleaseFactory create(FaqModule faqModule, Provider<FaqAdapterDelegate> provider) {
        return new FaqModule_ProvideFaqAdapter$feature_help_userReleaseFactory(faqModule, provider);
    }
}
