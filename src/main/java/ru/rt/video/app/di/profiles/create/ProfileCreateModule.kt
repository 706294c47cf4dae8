/*
 * Creates the profile-creation presenter from the profile and age-limit interactors, the
 * schedulers and the error resolver.
 */
package ru.rt.video.app.di.profiles.create

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object ProfileCreateModule {
    /**
     * The age-limits interactor is passed third and the error resolver last, which swaps their
     * order relative to this method's parameters to match the constructor.
     */
    @JvmStatic
    fun createProfileCreatePresenter(
        profileInteractor: IProfileInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        ageLimitsInteractor: IAgeLimitsInteractor
    ): ProfileCreatePresenter =
        ProfileCreatePresenter(
            profileInteractor,
            rxSchedulersAbs,
            ageLimitsInteractor,
            errorMessageResolver
        )
}
