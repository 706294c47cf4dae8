/*
 * Creates the age-level screen's presenter and its adapter, each built fresh per call from the
 * collaborators passed in.
 */
package ru.rt.video.app.di.profiles.agelevel

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelAdapter
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object AgeLevelModule {
    /**
     * The constructor takes the profile interactor before the schedulers, the reverse of this
     * method's parameter order, so any edit must keep the arguments matched by type.
     */
    @JvmStatic
    fun createAgeLevelPresenter(
        ageLevelInteractor: IAgeLimitsInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        profileInteractor: IProfileInteractor,
        errorMessageResolver: ErrorMessageResolver
    ): AgeLevelPresenter =
        AgeLevelPresenter(
            ageLevelInteractor,
            profileInteractor,
            rxSchedulersAbs,
            errorMessageResolver
        )

    @JvmStatic
    fun createAgeLevelAdapter(uiEventsHandler: UiEventsHandler): AgeLevelAdapter =
        AgeLevelAdapter(uiEventsHandler)
}
