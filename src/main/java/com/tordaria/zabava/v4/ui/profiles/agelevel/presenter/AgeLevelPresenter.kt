/*
 * Shows the age limits for a profile and saves changes to its age settings. On first attach it
 * loads the limits and marks the one whose id equals the profile's default limit as selected. It
 * also turns the PIN switch on only when the 18+ limit is the profile's maximum but not its
 * default. The `profile` property must be set before the view first attaches. Both flows run
 * through `ioToMainSingle`, report errors as a toast via the resolver, and are disposed when the
 * presenter is destroyed.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelView
import io.reactivex.Single
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.AgeLevel
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfilePatch
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

class AgeLevelPresenter(
        private val ageLevelInteractor: IAgeLimitsInteractor,
        private val profileInteractor: IProfileInteractor,
        private val rxSchedulersAbs: RxSchedulersAbs,
        private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<AgeLevelView>() {

    /**
     * Lateinit, so it must be assigned before onFirstViewAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Reads the property once, so the lambdas below work from this one snapshot.
        val profile = this.profile

        ageLevelInteractor.loadAgeLimits()
                .flatMap {
                    val ageLevel18 = it.items.firstOrNull { ageLevel -> ageLevel.age == AgeLevel.AGE_18 }
                    // Example: the 18+ limit has id 5, max is 5 and default is 3, so the switch is
                    // on. If the default were 5, or there were no 18+ limit or its id were null,
                    // it is off.
                    val isSwitchOn = ageLevel18?.id?.let { id ->
                        id == profile.maxAgeLimitId && id != profile.defaultAgeLimitId
                    } ?: false

                    // Only one item is selected, and only if an id equals defaultAgeLimitId; if
                    // none does, no item is selected.
                    Single.just(it.items.map { ageLevel ->
                        AgeLevelItem(ageLevel, ageLevel.id == profile.defaultAgeLimitId)
                    } to isSwitchOn)
                }
                .ioToMainSingle(rxSchedulersAbs)
                .withProgress()
                .subscribe({ (items, isSwitchOn) ->
                    viewState.showAgeLevelItems(items)
                    viewState.setPinSwitchState(isSwitchOn)
                }, {
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
                })
                .unsubscribeOnDestroy()
    }

    fun changeAgeLevelSettings(
            profile: Profile,
            newSelectedItem: AgeLevelItem,
            isSwitchOn: Boolean
    ) {
        // Limits are reloaded on every change because the patch builder needs the current response
        // as well as the chosen level.
        ageLevelInteractor.loadAgeLimits()
                .flatMap { ageLimitsResponse ->
                    val patch = ProfilePatch.ageLevelPatch(
                            profile, newSelectedItem.ageLevel, isSwitchOn, ageLimitsResponse
                    )
                    profileInteractor.patchProfile(profile, patch)
                }
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe({
                    // nothing
                }, {
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
                })
                .unsubscribeOnDestroy()
    }
}
