/*
 * Builds the two presenters behind the main screen, MainPresenter and MenuPresenter, from services
 * passed in by the caller. Both providers are functions on a stateless object, so each call
 * creates a new presenter and nothing is cached here. Several services go to both presenters: the
 * router, schedulers, pin-code helper, core preferences, offline interactor and menu-load
 * interactor. Whether the two presenters share one instance of each therefore depends on what the
 * caller passes. @JvmStatic exposes both providers to Java as static methods.
 */
package ru.rt.video.app.di.main

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker
import com.tordaria.zabava.v4.ui.MainPresenter
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object MainModule {
    @JvmStatic
    fun provideMainPresenter(
        corePreferences: CorePreferences,
        router: IRouter,
        menuInteractor: IMenuLoadInteractor,
        rxScheduler: RxSchedulersAbs,
        authorizationManager: IAuthorizationManager,
        pinCodeHelper: IPinCodeHelper,
        offlineInteractor: IOfflineInteractor,
        connectionUtils: ConnectionUtils,
        offlineAssetAvailabilityChecker: OfflineAssetAvailabilityChecker
    ): MainPresenter {
        // The nine arguments are passed by position, so their order must follow MainPresenter's
        // constructor. Reordering the parameters above changes nothing, but reordering this list
        // would.
        return MainPresenter(
            corePreferences,
            router,
            menuInteractor,
            rxScheduler,
            authorizationManager,
            pinCodeHelper,
            offlineInteractor,
            connectionUtils,
            offlineAssetAvailabilityChecker
        )
    }

    /**
     * Unlike MainPresenter, the menu presenter also receives the menu delegate, the profile, login
     * and smart-lock services, a MenuManager, the resource resolver and the error-message
     * resolver. It takes no connection utilities and no offline asset checker.
     */
    @JvmStatic
    fun provideMenuPresenter(
        menuDelegate: MenuDelegate,
        menuLoadInteractor: IMenuLoadInteractor,
        profileInteractor: IProfileInteractor,
        offlineInteractor: IOfflineInteractor,
        smartLockManager: SmartLockManager,
        menuManager: MenuManager,
        rxSchedulersAbs: RxSchedulersAbs,
        loginInteractor: ILoginInteractor,
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver,
        router: IRouter,
        pinCodeHelper: IPinCodeHelper,
        corePreferences: CorePreferences
    ): MenuPresenter {
        // The thirteen arguments are passed by position in MenuPresenter's constructor order,
        // starting with the menu delegate and ending with the core preferences.
        return MenuPresenter(
            menuDelegate,
            menuLoadInteractor,
            profileInteractor,
            offlineInteractor,
            smartLockManager,
            menuManager,
            rxSchedulersAbs,
            loginInteractor,
            resourceResolver,
            errorMessageResolver,
            router,
            pinCodeHelper,
            corePreferences
        )
    }
}
