/*
 * Decides when a PIN must be entered before opening age-restricted content or switching profiles.
 * It supplies the validation result either at once or from the PIN screen. The age checks load the
 * current profile and the age limit list, compare ages, and pass the outcome to
 * requestPinValidation. When that flag is true, or a remembered PIN has not expired, the method
 * emits success at once. Otherwise it navigates to the PIN screen and returns the interactor's
 * validation stream. switchProfile then uses the PIN it receives to switch profiles on a
 * background scheduler.
 */
package ru.rt.video.app.pincode.utils

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import ru.rt.video.app.networkdata.data.AgeLevel
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileType
import ru.rt.video.app.pincode.R
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.pincode.api.data.PinData
import ru.rt.video.app.pincode.api.data.PinValidationResult
import ru.rt.video.app.pincode.api.data.SwitchProfileResult
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

class PinCodeHelper(
    private val profileInteractor: IProfileInteractor,
    private val pinInteractor: IPinInteractor,
    private val ageLimitsInteractor: IAgeLimitsInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val pinCodeNavigator: IPinCodeNavigator,
    private val resourceResolver: IResourceResolver,
    private val preference: IPinPrefs
) : IPinCodeHelper {

    companion object {
        /**
         * Unknown ids count as age 0 instead of failing.
         */
        private fun getAgeForId(ageLevels: List<AgeLevel>, id: Int) = ageLevels.find { it.id == id }?.age ?: 0

        /**
         * A true result means the switch needs no PIN. For example, a current profile with default
         * 18 and max 18, switching to one with default 12 and max 16, gives true if the current
         * profile is not a child and the new one is not master. No current profile gives false.
         */
        fun canSwitchProfile(currentProfile: Profile?, newProfile: Profile, ageLevels: List<AgeLevel>): Boolean {
            return if (currentProfile == null) {
                false
            } else {
                val currentDefaultAge = getAgeForId(ageLevels, currentProfile.defaultAgeLimitId)
                val newDefaultAge = getAgeForId(ageLevels, newProfile.defaultAgeLimitId)
                val currentMaxAge = getAgeForId(ageLevels, currentProfile.maxAgeLimitId)
                val newMaxAge = getAgeForId(ageLevels, newProfile.maxAgeLimitId)
                currentDefaultAge >= newDefaultAge && currentMaxAge >= newMaxAge && !currentProfile.isChild && !newProfile.isMaster
            }
        }
    }

    override fun requestPinForAgeLevel(
        ageLimitId: Int,
        doAfterValidate: () -> Unit
    ): Observable<PinValidationResult> {
        // This is always null here, so only the default ages are compared below.
        val maxAgeLimitId: Int? = null
        return profileInteractor.getCurrentProfile()
            .flatMapObservable { optProfile ->
                ageLimitsInteractor.loadAgeLimits()
                    .map { limitsList ->
                        optProfile.valueOrNull() to limitsList
                    }
                    .toObservable()
            }
            .ioToMain(rxSchedulers)
            .flatMap({ (profile, limitsList) ->
                if (profile == null) {
                    Observable.error(Exception(resourceResolver.getStringById(R.string.server_unknown_error_try_again_later)))
                } else {
                    val userDefaultAge = limitsList.findForId(profile.defaultAgeLimitId)?.age
                    val elementAge = limitsList.findForId(ageLimitId)?.age
                    val userMaxAge = limitsList.findForId(profile.maxAgeLimitId)?.age
                    val elementMaxAge = limitsList.findForId(maxAgeLimitId)?.age

                    // A limit id missing from the list leaves its age null, and the stream ends
                    // with the generic error.
                    if (userDefaultAge == null || elementAge == null || (maxAgeLimitId != null && (userMaxAge == null || elementMaxAge == null))) {
                        Observable.error(Exception(resourceResolver.getStringById(R.string.server_unknown_error_try_again_later)))
                    } else {
                        // For example, a user default of 18 against a content age of 16 gives
                        // true, so no PIN is asked. A user default of 12 gives false, and the PIN
                        // is asked unless a remembered one is still valid.
                        val canSwitch: Boolean = if (maxAgeLimitId != null) {
                            userDefaultAge >= elementAge && userMaxAge!! >= elementMaxAge!!
                        } else {
                            userDefaultAge >= elementAge
                        }
                        requestPinValidation(canSwitch, null, doAfterValidate)
                    }
                }
            }, Int.MAX_VALUE)
    }

    override fun requestPinValidation(
        needToValidate: Boolean?,
        navigationArgs: Serializable?,
        doAfterValidate: () -> Unit
    ): Observable<PinValidationResult> {
        // A null flag and a false flag both lead to the prompt, unless the saved PIN is still
        // remembered.
        return if (needToValidate != true && !isPinRemembered(preference.pinData)) {
            // Navigation happens at call time, before the caller subscribes. The returned stream
            // then emits each later outcome pushed by setPin or resetPin.
            pinCodeNavigator.navigate(Bundle(), navigationArgs)
            pinInteractor.getPinValidationResults()
        } else {
            // The callback runs synchronously inside this call, before any subscription. The
            // stored PIN, or an empty string if none is stored, is emitted as validated.
            doAfterValidate()
            val pin = preference.pinData?.pin.orEmpty()
            Observable.just(PinValidationResult(true, pin))
        }
    }

    // A saved pin is still valid while it is not empty and the remember period has not passed
    private fun isPinRemembered(pinData: PinData?): Boolean {
        // For example, if the resource gives 5 minutes, the window is 300000 ms. A PIN remembered
        // 200000 ms ago still counts, and one remembered 300000 ms ago does not.
        val currentTime = Calendar.getInstance().timeInMillis
        return pinData != null && pinData.pin.isNotEmpty() &&
            currentTime - pinData.timeWhenRemembered <
            TimeUnit.MINUTES.toMillis(resourceResolver.getInteger(R.integer.pin_remember_minutes).toLong())
    }

    override fun requestPinValidation(showPinCodeFragment: () -> Unit): Observable<PinValidationResult> {
        return profileInteractor.getCurrentProfile()
            .ioToMain(rxSchedulers)
            .flatMapObservable { activeProfile ->
                if (activeProfile.valueOrNull()?.type != ProfileType.CHILD) {
                    val pin = preference.pinData?.pin.orEmpty()
                    Observable.just(PinValidationResult(true, pin))
                } else {
                    showPinCodeFragment()
                    pinInteractor.getPinValidationResults()
                }
            }
    }

    override fun switchProfile(
        newProfile: Profile
    ): Single<SwitchProfileResult> {
        // The age limits and the current profile are fetched together and paired, and the PIN
        // decision then runs on the main scheduler.
        return Single.zip(
            ageLimitsInteractor.loadAgeLimits(),
            profileInteractor.getCurrentProfile(),
            BiFunction<AgeLevelList, Optional<Profile>, Pair<List<AgeLevel>, Optional<Profile>>> { limitsList, activeProfile ->
                limitsList.items to activeProfile
            }
        ).observeOn(rxSchedulers.mainScheduler())
            .flatMapObservable { (limits, activeProfile) ->
                val currentProfile = activeProfile.valueOrNull()
                // Only the first validation outcome is taken, so the otherwise endless validation
                // stream completes after one result.
                requestPinValidation(canSwitchProfile(currentProfile, newProfile, limits), null)
            }.take(1)
            .flatMapSingle { (wasPinValidated, pinCode) ->
                if (wasPinValidated) {
                    // When no prompt was shown, the PIN passed here is the stored one, which may
                    // be empty.
                    profileInteractor.switchProfile(newProfile, pinCode)
                        .subscribeOn(rxSchedulers.backgroundScheduler())
                        .map { sendProfileSmsResponse -> SwitchProfileResult(true, sendProfileSmsResponse.notification) }
                } else {
                    // When the PIN was not validated, a default result is returned and no switch
                    // is requested.
                    Single.just(SwitchProfileResult())
                }
            }
            .single(SwitchProfileResult())
    }
}
