/*
 * Asks FaqModule for a FaqAdapterDelegate on every get, passing a context and an events handler
 * drawn from their providers at that moment. No caching happens here, so repeated gets call the
 * module again; the component keeps one delegate by wrapping this factory in DoubleCheck.
 */
package ru.rt.video.app.help.di.faq;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.help.faq.view.FaqAdapterDelegate;

public final class FaqModule_ProvideFaqAdapterDelegate$feature_help_userReleaseFactory implements Factory<FaqAdapterDelegate> {
    private final FaqModule module;
    private final Provider<Context> contextProvider;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private FaqModule_ProvideFaqAdapterDelegate$feature_help_userReleaseFactory(FaqModule faqModule, Provider<Context> provider, Provider<UiEventsHandler> provider2) {
        this.module = faqModule;
        this.contextProvider = provider;
        this.uiEventsHandlerProvider = provider2;
    }

    @Override
    public final FaqAdapterDelegate get() {
        // Java evaluates the arguments left to right, so the context provider runs before the
        // events handler provider; a failure in either prevents the module call, and a null result
        // throws NullPointerException.
        return (FaqAdapterDelegate) Preconditions.checkNotNull(this.module.provideFaqAdapterDelegate(this.contextProvider.get(), this.uiEventsHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaqModule_ProvideFaqAdapterDelegate$feature_help_userReleaseFactory create(FaqModule faqModule, Provider<Context> provider, Provider<UiEventsHandler> provider2) {
        return new FaqModule_ProvideFaqAdapterDelegate$feature_help_userReleaseFactory(faqModule, provider, provider2);
    }
}
