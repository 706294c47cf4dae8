/*
 * Bundles the eight collaborators that change-setting presenters need into one object, so their
 * constructors take a single argument instead of eight.
 */
package ru.rt.video.app.di.settings.change

import com.tordaria.zabava.utils.ErrorMessageResolver
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * This is a plain class, not a data class, so it has identity equality and no copy.
 * ChangeSettingPresenterFactory hands this same instance to every presenter it builds.
 */
class ChangeSettingDependencies(
    val settingsInteractor: IProfileSettingsInteractor,
    val pinInteractor: IPinInteractor,
    val loginInteractor: ILoginInteractor,
    val rxSchedulersAbs: RxSchedulersAbs,
    val errorMessageResolver: ErrorMessageResolver,
    val resourceResolver: IResourceResolver,
    val router: IRouter,
    val responseNotificationManager: IResponseNotificationManager
)
