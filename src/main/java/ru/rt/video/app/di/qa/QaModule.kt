/*
 * Builds the presenters for the QA screen and the QA login screen. All of their inputs, such as
 * router, preferences, caches, interactors and schedulers, come from the parent graph, because
 * this module binds only the two presenters. Both providers are unscoped, so each injection gets a
 * new presenter.
 */
package ru.rt.video.app.di.qa

import com.tordaria.zabava.interactors.splash.SplashInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import dagger.Module
import dagger.Provides
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object QaModule {

    @Provides
    @JvmStatic
    fun provideQaPresenter(
        router: IRouter,
        corePreferences: CorePreferences,
        mobilePreferencesManager: MobilePreferencesManager,
        resourceResolver: IResourceResolver,
        cacheManager: CacheManager,
        splashInteractor: SplashInteractor
    ): QaPresenter {
        // The constructor takes the splash interactor before the cache manager, the reverse of
        // this method's parameter order, so match by position when editing.
        return QaPresenter(
            router,
            corePreferences,
            mobilePreferencesManager,
            resourceResolver,
            splashInteractor,
            cacheManager
        )
    }

    @Provides
    @JvmStatic
    fun provideQaLoginPresenter(
        loginInteractor: ILoginInteractor,
        menuManager: MenuManager,
        errorMessageResolver: ErrorMessageResolver,
        corePreferences: CorePreferences,
        rxSchedulersAbs: RxSchedulersAbs
    ): QaLoginPresenter {
        // Core preferences go in before the error resolver here, which again differs from the
        // parameter order above; the types differ, so a swap would not compile.
        return QaLoginPresenter(
            loginInteractor,
            menuManager,
            corePreferences,
            errorMessageResolver,
            rxSchedulersAbs
        )
    }
}
