/*
 * Creates a profile and, alongside it, loads the age-limit list, then turns both into one
 * ProfileItem for the view. Single.zip subscribes to both sources and emits only when both
 * succeed; an error from either goes to the error handler, where ErrorMessageResolver turns it
 * into toast text. The subscription is tied to the presenter's lifetime, so it is disposed when
 * the presenter is destroyed.
 */
package com.tordaria.zabava.v4.ui.profiles.create.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.create.view.IProfileCreateView

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

class ProfileCreatePresenter(
        private val profileInteractor: IProfileInteractor,
        private val rxSchedulersAbs: RxSchedulersAbs,
        private val ageLimitsInteractor: IAgeLimitsInteractor,
        private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<IProfileCreateView>() {

    fun createProfile(name: String) {
        val disposable = Single.zip(profileInteractor.createProfile(CreateProfileParams(name)),
                ageLimitsInteractor.loadAgeLimits(), BiFunction<Profile, AgeLevelList, ProfileItem> { profile, ageLimits ->
            val ageLimit = ageLimits.findForId(profile.defaultAgeLimitId)
            // If no age level matches the profile's defaultAgeLimitId, findForId yields null and
            // the item carries a null age.
            ProfileItem(profile, ageLimit?.age)
        })
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe({
                    viewState.onProfileCreated(it)
                }) {
                    viewState.showErrorToast(
                        errorMessageResolver.resolveErrorMessage(it)
                    )
                }
        unsubscribeOnDestroy(disposable)
    }
}
