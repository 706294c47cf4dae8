/*
 * Builds the object graph for the FAQ screen from a FaqDependency and injects it into a
 * FaqFragment. The constructor chains providers. Values taken from the dependency are read again
 * on each request, while the presenter, link handler, UI events handler, adapter delegate and
 * adapter are wrapped in DoubleCheck, so each is created once per component and then reused. The
 * adapter needs the delegate, which needs the context and the events handler; the events handler
 * needs the router and the link handler built from the activity holder. inject runs after build
 * and sets five members on the fragment.
 */
package ru.rt.video.app.help.di.faq;

import android.content.Context;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.di.application.UiEventsModule;
import ru.rt.video.app.di.application.UiEventsModule_ProvideExternalLinkHandlerFactory;
import ru.rt.video.app.di.application.UiEventsModule_ProvideUiEventsHandlerFactory;
import ru.rt.video.app.help.api.di.FaqDependency;
import ru.rt.video.app.help.faq.presenter.FaqPresenter;
import ru.rt.video.app.help.faq.view.FaqAdapter;
import ru.rt.video.app.help.faq.view.FaqAdapterDelegate;
import ru.rt.video.app.help.faq.view.FaqFragment;
import ru.rt.video.app.help.faq.view.FaqFragment_MembersInjector;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.IResourceResolver;

public final class DaggerFaqComponent implements FaqComponent {
    /**
     * Kept so inject can read the router and resource resolver directly, apart from the providers.
     */
    private final FaqDependency dependency;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;
    /**
     * Holds a DoubleCheck wrapper, so every inject through this component receives the same
     * presenter instance.
     */
    private Provider<FaqPresenter> faqPresenterProvider;
    private Provider<Context> contextProvider;
    private Provider<IActivityHolder> activityHolderProvider;
    private Provider<ExternalLinkHandler> externalLinkHandlerProvider;
    private Provider<IRouter> routerProvider;
    private Provider<UiEventsHandler> uiEventsHandlerProvider;
    private Provider<FaqAdapterDelegate> faqAdapterDelegateProvider;
    private Provider<FaqAdapter> faqAdapterProvider;

    /**
     * Only the dependency must be supplied; a missing FaqModule is created in build, and the
     * events module has no setter, so build always takes UiEventsModule.INSTANCE.
     */
    public static final class Builder {
        private FaqDependency dependency;
        private FaqModule module;
        private UiEventsModule uiEventsModule;

        public final Builder faqDependency(FaqDependency faqDependency) {
            this.dependency = Preconditions.checkNotNull(faqDependency);
            return this;
        }

        public final FaqComponent build() {
            if (this.module == null) {
                this.module = new FaqModule();
            }
            if (this.uiEventsModule == null) {
                this.uiEventsModule = UiEventsModule.INSTANCE;
            }
            // Throws IllegalStateException when faqDependency was never called; modules are
            // defaulted first, so only this requirement can fail here.
            Preconditions.checkBuilderRequirement(this.dependency, FaqDependency.class);
            return new DaggerFaqComponent(this.module, this.uiEventsModule, this.dependency, (byte) 0);
        }

        public final Builder faqModule(FaqModule faqModule) {
            this.module = Preconditions.checkNotNull(faqModule);
            return this;
        }

        private Builder() {
        }

        Builder(byte b) {
            this();
        }
    }

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Assignment order follows need: create receives the Provider field itself, so each provider
     * must be assigned before any line that passes it on, or a null provider would be wired in.
     */
    private DaggerFaqComponent(FaqModule faqModule, UiEventsModule uiEventsModule, FaqDependency faqDependency) {
        this.dependency = faqDependency;
        // Providers built straight from the dependency call its getter on every get and keep
        // nothing.
        this.resourceResolverProvider = new ru_rt_video_app_help_api_di_FaqDependency_getResourceResolver(faqDependency);
        this.errorMessageResolverProvider = new ru_rt_video_app_help_api_di_FaqDependency_getErrorMessageResolver(faqDependency);
        // DoubleCheck caches the first result: the first get calls the module with the resolvers
        // current then, and later gets return that same presenter.
        this.faqPresenterProvider = DoubleCheck.provider(FaqModule_ProvideFaqPresenter$feature_help_userReleaseFactory.create(faqModule, this.resourceResolverProvider, this.errorMessageResolverProvider));
        this.contextProvider = new ru_rt_video_app_help_api_di_FaqDependency_getContext(faqDependency);
        this.routerProvider = new ru_rt_video_app_help_api_di_FaqDependency_getRouter(faqDependency);
        this.activityHolderProvider = new ru_rt_video_app_help_api_di_FaqDependency_getActivityHolder(faqDependency);
        // The link handler and events handler are cached per component, so the adapter delegate
        // and the fragment receive the same UiEventsHandler instance.
        this.externalLinkHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, this.activityHolderProvider));
        this.uiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, this.routerProvider, this.externalLinkHandlerProvider));
        this.faqAdapterDelegateProvider = DoubleCheck.provider(FaqModule_ProvideFaqAdapterDelegate$feature_help_userReleaseFactory.create(faqModule, this.contextProvider, this.uiEventsHandlerProvider));
        // The adapter is made once, on its first get, from the one cached delegate of this
        // component.
        this.faqAdapterProvider = DoubleCheck.provider(FaqModule_ProvideFaqAdapter$feature_help_userReleaseFactory.create(faqModule, this.faqAdapterDelegateProvider));
    }

    DaggerFaqComponent(FaqModule faqModule, UiEventsModule uiEventsModule, FaqDependency faqDependency, byte b) {
        this(faqModule, uiEventsModule, faqDependency);
    }

    @Override
    public final void inject(FaqFragment faqFragment) {
        // Router and resource resolver come straight from the dependency at each inject, not
        // through the providers; a null from either throws NullPointerException.
        BaseMvpFragment_MembersInjector.injectRouter(faqFragment, Preconditions.checkNotNull(this.dependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(faqFragment, Preconditions.checkNotNull(this.dependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        // These three come from cached providers, so a second fragment injected by this component
        // gets the same presenter, adapter and events handler as the first.
        FaqFragment_MembersInjector.injectPresenter(faqFragment, this.faqPresenterProvider.get());
        FaqFragment_MembersInjector.injectAdapter(faqFragment, this.faqAdapterProvider.get());
        FaqFragment_MembersInjector.injectUiEventsHandler(faqFragment, this.uiEventsHandlerProvider.get());
    }

    /**
     * Adapts a FaqDependency getter to a raw Provider: get calls the getter on every use and
     * throws NullPointerException on a null result.
     */
    static class ru_rt_video_app_help_api_di_FaqDependency_getErrorMessageResolver implements Provider {
        private final FaqDependency dependency;

        ru_rt_video_app_help_api_di_FaqDependency_getErrorMessageResolver(FaqDependency faqDependency) {
            this.dependency = faqDependency;
        }

        @Override
        public final Object get() {
            // The cast is checked at run time against ErrorMessageResolver; the method still
            // returns Object because the class implements the raw Provider.
            return (ErrorMessageResolver) Preconditions.checkNotNull(this.dependency.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the router into the events handler provider.
     */
    static class ru_rt_video_app_help_api_di_FaqDependency_getRouter implements Provider {
        private final FaqDependency dependency;

        ru_rt_video_app_help_api_di_FaqDependency_getRouter(FaqDependency faqDependency) {
            this.dependency = faqDependency;
        }

        @Override
        public final Object get() {
            return (IRouter) Preconditions.checkNotNull(this.dependency.getRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the activity holder into the link handler provider.
     */
    static class ru_rt_video_app_help_api_di_FaqDependency_getActivityHolder implements Provider {
        private final FaqDependency dependency;

        ru_rt_video_app_help_api_di_FaqDependency_getActivityHolder(FaqDependency faqDependency) {
            this.dependency = faqDependency;
        }

        @Override
        public final Object get() {
            return (IActivityHolder) Preconditions.checkNotNull(this.dependency.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the context into the adapter delegate provider.
     */
    static class ru_rt_video_app_help_api_di_FaqDependency_getContext implements Provider {
        private final FaqDependency dependency;

        ru_rt_video_app_help_api_di_FaqDependency_getContext(FaqDependency faqDependency) {
            this.dependency = faqDependency;
        }

        @Override
        public final Object get() {
            return (Context) Preconditions.checkNotNull(this.dependency.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by the presenter provider; inject calls the dependency getter directly instead.
     */
    static class ru_rt_video_app_help_api_di_FaqDependency_getResourceResolver implements Provider {
        private final FaqDependency dependency;

        ru_rt_video_app_help_api_di_FaqDependency_getResourceResolver(FaqDependency faqDependency) {
            this.dependency = faqDependency;
        }

        @Override
        public final Object get() {
            return (IResourceResolver) Preconditions.checkNotNull(this.dependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
