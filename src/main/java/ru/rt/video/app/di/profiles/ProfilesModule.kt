/*
 * Builds the profile-list screen's presenter and its list adapter from injected collaborators. The
 * delegate wraps the UI events handler, and the adapter wraps that delegate, so the delegate must
 * be created before the adapter that renders it.
 */
package ru.rt.video.app.di.profiles

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileDelegate
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesAdapter
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object ProfilesModule {
    /**
     * Passes all eight collaborators straight through to the constructor in the order they are
     * received, with no caching, so each call yields a fresh presenter.
     */
    @JvmStatic
    fun createProfilesPresenter(
        profilesInteractor: IProfileInteractor,
        pinInteractor: IPinInteractor,
        ageLimitsInteractor: IAgeLimitsInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        pinCodeHelper: IPinCodeHelper,
        responseNotificationManager: IResponseNotificationManager,
        router: IRouter,
    ): ProfilesPresenter =
        ProfilesPresenter(
            profilesInteractor,
            pinInteractor,
            ageLimitsInteractor,
            rxSchedulersAbs,
            errorMessageResolver,
            pinCodeHelper,
            responseNotificationManager,
            router
        )

    @JvmStatic
    fun createProfileDelegate(uiEventsHandler: UiEventsHandler) =
        ProfileDelegate(uiEventsHandler)

    /**
     * Expects the delegate from createProfileDelegate; the adapter receives no events handler of
     * its own.
     */
    @JvmStatic
    fun createProfilesAdapter(profileDelegate: ProfileDelegate) =
        ProfilesAdapter(profileDelegate)
}
