/*
 * Creates the profile-editing presenter, which receives the router in addition to the interactors,
 * schedulers and error resolver.
 */
package ru.rt.video.app.di.profiles.edit

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object ProfileEditModule {
    /**
     * Reorders the arguments for the constructor: the age-limits interactor moves ahead of the
     * schedulers, while the router stays last.
     */
    @JvmStatic
    fun createProfileEditPresenter(
        profileInteractor: IProfileInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        ageLimitsInteractor: IAgeLimitsInteractor,
        errorMessageResolver: ErrorMessageResolver,
        router: IRouter,
    ): ProfileEditPresenter =
        ProfileEditPresenter(
            profileInteractor,
            ageLimitsInteractor,
            rxSchedulersAbs,
            errorMessageResolver,
            router
        )
}
