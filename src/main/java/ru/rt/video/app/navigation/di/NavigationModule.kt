/*
 * Supplies the navigation objects for dependency injection. The same IRouter instance feeds three
 * of them: it is wrapped by Cicerone, it is returned again as the pin-code navigator, and through
 * Cicerone its navigator holder is exposed. The authorization manager and the router are built
 * separately, and the router takes the authorization manager as input, so the manager must be
 * created first. Every provider is a plain static-style function with no caching, so any
 * single-instance behaviour depends on how the injector scopes these results.
 */
package ru.rt.video.app.navigation.di

import android.content.Context
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.navigation.AuthorizationManager
import ru.rt.video.app.navigation.Router
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

object NavigationModule {
    /**
     * JvmStatic lets Java callers, such as generated injector code, invoke these as static methods
     * on the class.
     */
    @JvmStatic
    fun provideCicerone(router: IRouter): Cicerone<Router> = Cicerone.create(router as Router)

    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder = cicerone.navigatorHolder

    @JvmStatic
    fun providePinCodeNavigator(router: IRouter): IPinCodeNavigator = router

    @JvmStatic
    fun createAuthorizationManager(
        mediaItemInteractor: IMediaItemInteractor,
        menuLoadInteractor: IMenuLoadInteractor,
        tvInteractor: ITvInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        profileInteractor: IProfileInteractor,
        serviceInteractor: IServiceInteractor,
        context: Context,
        bundleGenerator: IBundleGenerator
    ): IAuthorizationManager {
        return AuthorizationManager(
            mediaItemInteractor,
            menuLoadInteractor,
            tvInteractor,
            rxSchedulersAbs,
            resourceResolver,
            profileInteractor,
            serviceInteractor,
            context,
            bundleGenerator
        )
    }

    @JvmStatic
    fun createRouter(
        preference: INavigationPrefs,
        authorizationManager: IAuthorizationManager,
        countryNotSupportedInterceptor: CountryNotSupportedInterceptor,
        analyticManager: AnalyticManager,
        bundleGenerator: IBundleGenerator
    ): IRouter {
        // Arguments are positional in Router's constructor order, where analyticManager comes
        // before countryNotSupportedInterceptor, unlike this function's parameter order.
        return Router(
            preference,
            authorizationManager,
            analyticManager,
            countryNotSupportedInterceptor,
            bundleGenerator
        )
    }
}
