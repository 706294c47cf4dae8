/*
 * Builds the help screen's object graph from an external HelpDependency and a HelpModule, and
 * fills a HelpFragment's fields. The constructor wraps each dependency getter in a small Provider
 * adapter and chains them into one presenter factory, so nothing is fetched until a provider's
 * get() runs. The Builder must receive a HelpDependency before build(); the module is optional.
 * Router and resource resolver are read straight from the dependency on every inject call, while
 * the presenter comes from a single cached provider.
 */
package ru.rt.video.app.help.di.help;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.help.api.di.HelpDependency;
import ru.rt.video.app.help.api.preference.IHelpPrefs;
import ru.rt.video.app.help.help.presenter.HelpPresenter;
import ru.rt.video.app.help.help.view.HelpFragment;
import ru.rt.video.app.help.help.view.HelpFragment_MembersInjector;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DaggerHelpComponent implements HelpComponent {
    /**
     * Kept so inject() can read the router and resource resolver directly, without a Provider
     * field for them.
     */
    private final HelpDependency dependency;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private Provider<IHelpPrefs> helpPrefsProvider;
    private Provider<SystemInfoLoader> helpInteractorProvider;
    private Provider<ILoginInteractor> loginInteractorProvider;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<RxSchedulersAbs> rxSchedulersProvider;
    private Provider<IConfigProvider> configProviderProvider;
    private Provider<HelpPresenter> helpPresenterProvider;

    private DaggerHelpComponent(HelpModule helpModule, HelpDependency helpDependency) {
        this.dependency = helpDependency;
        this.resourceResolverProvider = new ru_rt_video_app_help_api_di_HelpDependency_getResourceResolver(helpDependency);
        this.loginInteractorProvider = new ru_rt_video_app_help_api_di_HelpDependency_getLoginInteractor(helpDependency);
        this.helpInteractorProvider = new ru_rt_video_app_help_api_di_HelpDependency_getHelpInteractor(helpDependency);
        this.rxSchedulersProvider = new ru_rt_video_app_help_api_di_HelpDependency_getRxSchedulersAbs(helpDependency);
        this.helpPrefsProvider = new ru_rt_video_app_help_api_di_HelpDependency_getHelpPrefs(helpDependency);
        this.errorMessageResolverProvider = new ru_rt_video_app_help_api_di_HelpDependency_getErrorMessageResolver(helpDependency);
        this.configProviderProvider = new ru_rt_video_app_help_api_di_HelpDependency_getConfigProvider(helpDependency);
        // DoubleCheck makes the factory run once per component: the first get() builds the
        // presenter, and every later get() returns that same instance. The adapters above are
        // passed in the order the factory's create expects: resource, login, system info,
        // schedulers, prefs, error resolver, config.
        this.helpPresenterProvider = DoubleCheck.provider(HelpModule_ProvideHelpPresenter$feature_help_userReleaseFactory.create(helpModule, this.resourceResolverProvider, this.loginInteractorProvider, this.helpInteractorProvider, this.rxSchedulersProvider, this.helpPrefsProvider, this.errorMessageResolverProvider, this.configProviderProvider));
    }

    /* synthetic */ DaggerHelpComponent(HelpModule helpModule, HelpDependency helpDependency, byte b) {
        // Delegates unchanged; the byte argument is ignored and only lets Builder.build reach the
        // private constructor.
        this(helpModule, helpDependency);
    }

    @Override
    public final void inject(HelpFragment helpFragment) {
        // A null router or resolver from the dependency throws NullPointerException with the given
        // message here, before the presenter is touched.
        BaseMvpFragment_MembersInjector.injectRouter(helpFragment, Preconditions.checkNotNull(this.dependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(helpFragment, (IResourceResolver) Preconditions.checkNotNull(this.dependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        // Because the provider is double-checked, every fragment injected through one component
        // shares the same HelpPresenter.
        HelpFragment_MembersInjector.injectPresenter(helpFragment, (HelpPresenter) this.helpPresenterProvider.get());
    }

    /**
     * Starts with no dependency and no module set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each adapter below holds the dependency and calls one getter on every get(), with no caching
     * of its own; a null result throws NullPointerException.
     */
    static class ru_rt_video_app_help_api_di_HelpDependency_getConfigProvider implements Provider<IConfigProvider> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getConfigProvider(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final IConfigProvider get() {
            return (IConfigProvider) Preconditions.checkNotNull(this.dependency.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getErrorMessageResolver implements Provider<ErrorMessageResolver> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getErrorMessageResolver(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final ErrorMessageResolver get() {
            return (ErrorMessageResolver) Preconditions.checkNotNull(this.dependency.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getHelpPrefs implements Provider<IHelpPrefs> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getHelpPrefs(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final IHelpPrefs get() {
            return (IHelpPrefs) Preconditions.checkNotNull(this.dependency.getHelpPrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getRxSchedulersAbs implements Provider<RxSchedulersAbs> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getRxSchedulersAbs(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final RxSchedulersAbs get() {
            // The schedulers come from getRxSchedulers on the dependency.
            return (RxSchedulersAbs) Preconditions.checkNotNull(this.dependency.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getHelpInteractor implements Provider<SystemInfoLoader> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getHelpInteractor(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final SystemInfoLoader get() {
            // The value comes from the dependency's getSystemInfoLoader, even though this class
            // and field are named after a help interactor.
            return (SystemInfoLoader) Preconditions.checkNotNull(this.dependency.getSystemInfoLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getLoginInteractor implements Provider<ILoginInteractor> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getLoginInteractor(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final ILoginInteractor get() {
            return (ILoginInteractor) Preconditions.checkNotNull(this.dependency.getLoginInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_help_api_di_HelpDependency_getResourceResolver implements Provider<IResourceResolver> {
        private final HelpDependency dependency;

        ru_rt_video_app_help_api_di_HelpDependency_getResourceResolver(HelpDependency helpDependency) {
            this.dependency = helpDependency;
        }

        @Override
        public final IResourceResolver get() {
            return (IResourceResolver) Preconditions.checkNotNull(this.dependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the module and dependency before build(); the setters reject null at once with
     * NullPointerException.
     */
    public static final class Builder {
        private HelpDependency dependency;
        private HelpModule helpModule;

        private Builder() {
        }

        /* synthetic */ Builder(byte b) {
            this();
        }

        public final Builder helpModule(HelpModule helpModule) {
            this.helpModule = (HelpModule) Preconditions.checkNotNull(helpModule);
            return this;
        }

        public final Builder helpDependency(HelpDependency helpDependency) {
            this.dependency = (HelpDependency) Preconditions.checkNotNull(helpDependency);
            return this;
        }

        /**
         * A missing module is replaced with a fresh HelpModule, but a missing dependency makes
         * checkBuilderRequirement throw IllegalStateException, so helpDependency(...) must be
         * called first.
         */
        public final HelpComponent build() {
            if (this.helpModule == null) {
                this.helpModule = new HelpModule();
            }
            Preconditions.checkBuilderRequirement(this.dependency, HelpDependency.class);
            return new DaggerHelpComponent(this.helpModule, this.dependency, (byte) 0);
        }
    }
}
