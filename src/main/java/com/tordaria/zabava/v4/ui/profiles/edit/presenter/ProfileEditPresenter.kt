/*
 * Backs a profile editing screen with RxJava chains whose subscriptions end when the presenter is
 * destroyed. On first attach it streams profile updates, pairs each with the age of its default
 * age limit and pushes a ProfileItem to the view. Name and adult-content edits are sent as patches
 * through the io-to-main helpers, and separate consumer classes handle their results. Navigation
 * methods pass the profile, or a change-mode pin bundle, to the router.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.profile.ProfilePinBundleHelper
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle

class ProfileEditPresenter(
        private val profileInteractor: IProfileInteractor,
        private val ageLimitsInteractor: IAgeLimitsInteractor,
        private val rxSchedulersAbs: RxSchedulersAbs,
        val errorMessageResolver: ErrorMessageResolver,
        private val router: IRouter
) : BaseMvpPresenter<ProfileEditView>() {

    /**
     * Each emitted profile triggers a new age-limit load, and switchMapSingle drops a load still
     * running when a newer profile arrives. If no limit matches defaultAgeLimitId the age is null,
     * and any error ends the stream after a single toast.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Pair every profile update with the age of its default age limit
        profileInteractor.observeProfile()
                .switchMapSingle { profile ->
                    ageLimitsInteractor.loadAgeLimits()
                            .map { ageLimits -> Pair(profile, ageLimits.findForId(profile.defaultAgeLimitId)?.age) }
                }
                .ioToMainObservable(rxSchedulersAbs)
                .subscribe(
                        { (profile, ageLimit) -> viewState.onProfileUpdated(ProfileItem(profile, ageLimit)) },
                        { error -> viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error)) }
                )
                .unsubscribeOnDestroy()
    }

    /**
     * The patch is taken from the profile with its name replaced by the new value.
     */
    fun onNameChanged(profile: Profile, name: String) {
        profileInteractor.patchProfile(profile, profile.getPatch().apply { this.name = name })
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe(ProfileEditPresenterOnNameChanged1(this), ProfileEditPresenterOnNameChanged2(this))
                .unsubscribeOnDestroy()
    }

    /**
     * On failure the view gets the opposite of allowed, which puts the switch back where it was.
     * Success is ignored.
     */
    fun onAdultAllowedChanged(profile: Profile, allowed: Boolean) {
        profileInteractor.patchProfile(profile, profile.getPatch().apply { isEroticAllowed = allowed })
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe(ProfileEditPresenterOnAdultAllowedChanged1, ProfileEditPresenterOnAdultAllowedChanged2(this, allowed))
                .unsubscribeOnDestroy()
    }

    fun goToAgeLimitScreen(profile: Profile) {
        router.navigateToScreenWithData(Screens.AGE_LEVEL, profile)
    }

    fun goToChangePinScreen() {
        router.navigateToScreenWithData(Screens.PIN_CHANGE, ProfilePinBundleHelper.createBundle(ProfilePinMode.CHANGE, null))
    }
}
