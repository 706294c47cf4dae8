/*
 * Dagger module that builds the login presenters. The two step presenters are built from the login
 * interactor alone. The main login presenter takes fourteen dependencies, two of which are those
 * step presenters, so Dagger has to resolve both step providers before it can call
 * provideLoginPresenter.
 */
package ru.rt.video.app.feature.login.di

import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker
import com.tordaria.zabava.v4.ui.menu.MenuManager
import dagger.Module
import dagger.Provides
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter
import ru.rt.video.app.feature.login.presenter.LoginPresenter
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object LoginModule {
    /**
     * None of the three provide methods has a scope annotation, so Dagger calls them again on
     * every request and each request gets a new presenter, including the step presenters passed in
     * here.
     */
    @JvmStatic
    @Provides
    fun provideLoginPresenter(
        loginInteractor: ILoginInteractor,
        corePreferences: CorePreferences,
        profileSettingsInteractor: IProfileSettingsInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        authorizationManager: IAuthorizationManager,
        menuManager: MenuManager,
        router: IRouter,
        pinCodeHelper: IPinCodeHelper,
        loginStep1Presenter: LoginStep1Presenter,
        loginStep2Presenter: LoginStep2Presenter,
        smartLockManager: SmartLockManager,
        offlineAssetAvailabilityChecker: OfflineAssetAvailabilityChecker,
        analyticManager: AnalyticManager
    ): LoginPresenter = LoginPresenter(
        loginInteractor,
        corePreferences,
        profileSettingsInteractor,
        rxSchedulersAbs,
        errorMessageResolver,
        authorizationManager,
        menuManager,
        router,
        pinCodeHelper,
        loginStep1Presenter,
        loginStep2Presenter,
        smartLockManager,
        offlineAssetAvailabilityChecker,
        analyticManager
    )

    @JvmStatic
    @Provides
    fun provideLoginStep1Presenter(loginInteractor: ILoginInteractor): LoginStep1Presenter = LoginStep1Presenter(loginInteractor)

    @JvmStatic
    @Provides
    fun provideLoginStep2Presenter(loginInteractor: ILoginInteractor): LoginStep2Presenter = LoginStep2Presenter(loginInteractor)
}
