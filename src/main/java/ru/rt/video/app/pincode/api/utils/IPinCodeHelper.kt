package ru.rt.video.app.pincode.api.utils

import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.pincode.api.data.PinValidationResult
import ru.rt.video.app.pincode.api.data.SwitchProfileResult

interface IPinCodeHelper {
    /**
     * A call with only a trailing lambda resolves here, not to the defaulted overload below.
     */
    fun requestPinValidation(callback: () -> Unit): Observable<PinValidationResult>
    /**
     * forceValidation is nullable. Called with no arguments, this overload is used.
     */
    fun requestPinValidation(forceValidation: Boolean? = false, arguments: Serializable? = null, callback: () -> Unit = {}): Observable<PinValidationResult>
    /**
     * Asks for the pin only when the item's age level is above the current profile's default.
     */
    fun requestPinForAgeLevel(ageLimitId: Int, callback: () -> Unit = {}): Observable<PinValidationResult>
    fun switchProfile(profile: Profile): Single<SwitchProfileResult>
}
