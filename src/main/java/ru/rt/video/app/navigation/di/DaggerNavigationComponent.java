/*
 * Builds the navigation object graph from one INavigationDependency and exposes the router,
 * authorization manager, navigator holder and pin code navigator. The static nested classes adapt
 * each dependency getter into a Provider, and initialize() wires those providers into module
 * factories. The authorization manager, router, Cicerone, navigator holder and pin code navigator
 * are each wrapped in DoubleCheck, so each is built once per component and then reused. Nothing is
 * created during construction. The first getter call pulls the chain it needs, e.g.
 * getNavigatorHolder() builds the Cicerone, which builds the router, which builds the
 * authorization manager from the dependency's objects.
 */
package ru.rt.video.app.navigation.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.Router;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IBundleGenerator;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigationDependency;
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs;
import ru.rt.video.app.pincode.api.IPinCodeNavigator;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerNavigationComponent implements NavigationComponent {
    /**
     * These four providers back the public getters; each holds a DoubleCheck so repeated getter
     * calls return one shared instance.
     */
    private Provider<IAuthorizationManager> authorizationManagerProvider;
    private Provider<NavigatorHolder> navigatorHolderProvider;
    private Provider<IRouter> routerProvider;
    private Provider<IPinCodeNavigator> pinCodeNavigatorProvider;

    /**
     * Each adapter of this form keeps the dependency and calls its matching getter on every get();
     * it caches nothing, so whether the same object comes back each time is up to the
     * INavigationDependency implementation.
     */
    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getNavigationPrefs implements Provider<INavigationPrefs> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getNavigationPrefs(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final INavigationPrefs get() {
            // A null from the dependency fails here with a NullPointerException carrying this
            // message, instead of reaching a factory and failing later.
            return (INavigationPrefs) Preconditions.checkNotNull(this.dependency.getNavigationPrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getMediaItemInteractor implements Provider<IMediaItemInteractor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getMediaItemInteractor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IMediaItemInteractor get() {
            return (IMediaItemInteractor) Preconditions.checkNotNull(this.dependency.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getMenuLoadInteractor implements Provider<IMenuLoadInteractor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getMenuLoadInteractor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IMenuLoadInteractor get() {
            return (IMenuLoadInteractor) Preconditions.checkNotNull(this.dependency.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getTvInteractor implements Provider<ITvInteractor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getTvInteractor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final ITvInteractor get() {
            return (ITvInteractor) Preconditions.checkNotNull(this.dependency.getTvInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getRxSchedulers implements Provider<RxSchedulersAbs> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getRxSchedulers(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final RxSchedulersAbs get() {
            return (RxSchedulersAbs) Preconditions.checkNotNull(this.dependency.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getResourceResolver implements Provider<IResourceResolver> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getResourceResolver(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IResourceResolver get() {
            return (IResourceResolver) Preconditions.checkNotNull(this.dependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getProfileInteractor implements Provider<IProfileInteractor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getProfileInteractor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IProfileInteractor get() {
            return (IProfileInteractor) Preconditions.checkNotNull(this.dependency.getProfileInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getServiceInteractor implements Provider<IServiceInteractor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getServiceInteractor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IServiceInteractor get() {
            return (IServiceInteractor) Preconditions.checkNotNull(this.dependency.getServiceInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The Context is consumed only by the authorization manager factory in initialize().
     */
    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getContext implements Provider<Context> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getContext(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final Context get() {
            return (Context) Preconditions.checkNotNull(this.dependency.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The bundle generator is passed to both the authorization manager factory and the router
     * factory, each resolving it on its own get().
     */
    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getBundleGenerator implements Provider<IBundleGenerator> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getBundleGenerator(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final IBundleGenerator get() {
            return (IBundleGenerator) Preconditions.checkNotNull(this.dependency.getBundleGenerator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This interceptor and the analytic manager below feed only the router factory.
     */
    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getCountryNotSupportedInterceptor implements Provider<CountryNotSupportedInterceptor> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getCountryNotSupportedInterceptor(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final CountryNotSupportedInterceptor get() {
            return (CountryNotSupportedInterceptor) Preconditions.checkNotNull(this.dependency.getCountryNotSupportedInterceptor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_navigation_api_di_INavigationDependency_getAnalyticManager implements Provider<AnalyticManager> {
        private final INavigationDependency dependency;

        ru_rt_video_app_navigation_api_di_INavigationDependency_getAnalyticManager(INavigationDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public final AnalyticManager get() {
            return (AnalyticManager) Preconditions.checkNotNull(this.dependency.getAnalyticManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unscoped providers: the first twelve wrap dependency getters, while ciceroneProvider is a
     * DoubleCheck over the Cicerone factory.
     */
    private Provider<INavigationPrefs> navigationPrefsProvider;
    private Provider<IMediaItemInteractor> mediaItemInteractorProvider;
    private Provider<IMenuLoadInteractor> menuLoadInteractorProvider;
    private Provider<ITvInteractor> tvInteractorProvider;
    private Provider<RxSchedulersAbs> rxSchedulersProvider;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<IProfileInteractor> profileInteractorProvider;
    private Provider<IServiceInteractor> serviceInteractorProvider;
    private Provider<Context> contextProvider;
    private Provider<IBundleGenerator> bundleGeneratorProvider;
    private Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptorProvider;
    private Provider<AnalyticManager> analyticManagerProvider;
    /**
     * Held as a field because the navigator holder factory reads from it; there is no public
     * getter for the Cicerone itself.
     */
    private Provider<Cicerone<Router>> ciceroneProvider;

    /**
     * Needs the dependency set before build(); the module defaults to the shared
     * NavigationModule.INSTANCE.
     */
    public static final class Builder {
        private NavigationModule module;
        private INavigationDependency dependency;

        private Builder() {
        }

        public final Builder setDependency(INavigationDependency dependency) {
            // Passing null fails at once with a NullPointerException rather than at build().
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Returns a new component on each call, so two builds give two separate routers, holders
         * and authorization managers.
         */
        public final NavigationComponent build() {
            if (this.module == null) {
                this.module = NavigationModule.INSTANCE;
            }
            // Throws IllegalStateException when setDependency() was never called.
            Preconditions.checkBuilderRequirement(this.dependency, INavigationDependency.class);
            return new DaggerNavigationComponent(this.module, this.dependency);
        }
    }

    private DaggerNavigationComponent(NavigationModule navigationModuleParam, INavigationDependency iNavigationDependencyParam) {
        initialize(navigationModuleParam, iNavigationDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider must be assigned before it is handed to a factory, because the
     * factories store the provider references as they are at creation time. The dependency
     * adapters come first, then the authorization manager, which the router needs, then the
     * router, which both the Cicerone and pin code navigator need, then the Cicerone, which the
     * navigator holder needs.
     */
    private void initialize(NavigationModule navigationModule, INavigationDependency iNavigationDependencyParam) {
        this.navigationPrefsProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getNavigationPrefs(iNavigationDependencyParam);
        this.mediaItemInteractorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getMediaItemInteractor(iNavigationDependencyParam);
        this.menuLoadInteractorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getMenuLoadInteractor(iNavigationDependencyParam);
        this.tvInteractorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getTvInteractor(iNavigationDependencyParam);
        this.rxSchedulersProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getRxSchedulers(iNavigationDependencyParam);
        this.resourceResolverProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getResourceResolver(iNavigationDependencyParam);
        this.profileInteractorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getProfileInteractor(iNavigationDependencyParam);
        this.serviceInteractorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getServiceInteractor(iNavigationDependencyParam);
        this.contextProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getContext(iNavigationDependencyParam);
        this.bundleGeneratorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getBundleGenerator(iNavigationDependencyParam);
        // DoubleCheck makes the authorization manager a single instance per component, so the
        // object returned by getAuthorizationManager() is the same one the router receives.
        this.authorizationManagerProvider = DoubleCheck.provider(NavigationModule_ProvideAuthorizationManager$feature_navigation_userReleaseFactory.create(navigationModule, this.mediaItemInteractorProvider, this.menuLoadInteractorProvider, this.tvInteractorProvider, this.rxSchedulersProvider, this.resourceResolverProvider, this.profileInteractorProvider, this.serviceInteractorProvider, this.contextProvider, this.bundleGeneratorProvider));
        this.countryNotSupportedInterceptorProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getCountryNotSupportedInterceptor(iNavigationDependencyParam);
        this.analyticManagerProvider = new ru_rt_video_app_navigation_api_di_INavigationDependency_getAnalyticManager(iNavigationDependencyParam);
        // The router is built from the prefs, the shared authorization manager, the interceptor,
        // the analytic manager and the bundle generator, and is memoized so the Cicerone, the pin
        // code navigator and getRouter() all see one router.
        this.routerProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModule, this.navigationPrefsProvider, this.authorizationManagerProvider, this.countryNotSupportedInterceptorProvider, this.analyticManagerProvider, this.bundleGeneratorProvider));
        // Since routerProvider is memoized, the Cicerone wraps the same router that getRouter()
        // returns; commands sent through that router reach the navigator set on the holder from
        // this Cicerone.
        this.ciceroneProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create(navigationModule, this.routerProvider));
        // The navigator holder is taken from the one memoized Cicerone, so it belongs to the same
        // router as above.
        this.navigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModule, this.ciceroneProvider));
        // The pin code navigator is built from the shared router, not from its own copy.
        this.pinCodeNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvidePinCodeNavigatorFactory.create(navigationModule, this.routerProvider));
    }

    @Override
    public final IRouter getRouter() {
        // First call builds the router and, through it, the authorization manager and every
        // dependency object they need; later calls return the cached instance.
        return this.routerProvider.get();
    }

    @Override
    public final IAuthorizationManager getAuthorizationManager() {
        // May already exist if the router was requested first; either order yields the same
        // instance.
        return this.authorizationManagerProvider.get();
    }

    @Override
    public final NavigatorHolder getNavigatorHolder() {
        // A first call here also triggers creation of the router and the Cicerone, because the
        // holder is derived from them.
        return this.navigatorHolderProvider.get();
    }

    @Override
    public final IPinCodeNavigator getPinCodeNavigator() {
        // Shares the router with getRouter(), so a first call here also creates the router and the
        // authorization manager.
        return this.pinCodeNavigatorProvider.get();
    }
}
