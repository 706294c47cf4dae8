/*
 * Supplies the objects for the change-setting screens: a menu helper, the promo-code presenter,
 * the dependency bundle, and a presenter factory built from that bundle. The bundle flows into the
 * factory, which then creates a presenter for each setting. The promo-code presenter is instead
 * built from four raw collaborators, not from the bundle. Every provider constructs a new object
 * on each call, because nothing is cached here.
 */
package ru.rt.video.app.di.settings.change

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.settings.change.view.SettingsMenuHelper
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object ChangeSettingModule {

    @JvmStatic
    fun provideSettingsMenuHelper(resourceResolver: IResourceResolver): SettingsMenuHelper {
        return SettingsMenuHelper(resourceResolver)
    }

    @JvmStatic
    fun provideActivatePromoCodePresenter(
        settingsInteractor: IProfileSettingsInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        responseNotificationManager: IResponseNotificationManager
    ): ActivatePromoCodePresenter {
        return ActivatePromoCodePresenter(settingsInteractor, rxSchedulersAbs, errorMessageResolver, responseNotificationManager)
    }

    @JvmStatic
    fun provideChangeSettingsDependencies(
        settingsInteractor: IProfileSettingsInteractor,
        pinInteractor: IPinInteractor,
        loginInteractor: ILoginInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        resourceResolver: IResourceResolver,
        router: IRouter,
        responseNotificationManager: IResponseNotificationManager
    ): ChangeSettingDependencies {
        // Arguments are positional, so any reordering of the constructor's parameters means
        // updating this call to match.
        return ChangeSettingDependencies(
            settingsInteractor,
            pinInteractor,
            loginInteractor,
            rxSchedulersAbs,
            errorMessageResolver,
            resourceResolver,
            router,
            responseNotificationManager
        )
    }

    @JvmStatic
    fun provideChangeSettingPresenterFactory(changeSettingsBundle: ChangeSettingDependencies) = ChangeSettingPresenterFactory(changeSettingsBundle)
}
