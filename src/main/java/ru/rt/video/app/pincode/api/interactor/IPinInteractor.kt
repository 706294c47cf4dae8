package ru.rt.video.app.pincode.api.interactor

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.ValidatePinCodeResponse
import ru.rt.video.app.pincode.api.data.PinChangeResult
import ru.rt.video.app.pincode.api.data.PinValidationResult
import ru.rt.video.app.push.api.events.IPinCodeEvents

/**
 * Extends IPinCodeEvents, so one object handles both pin requests and pin events.
 */
interface IPinInteractor : IPinCodeEvents {
    /**
     * Resets the profile pin on the server; the account password (or SMS code) confirms it.
     */
    fun resetPin(password: String): Single<ServerResponse>
    fun validatePin(pinCode: String): Single<ValidatePinCodeResponse>
    /**
     * Valid when the confirmation repeats the new pin exactly.
     */
    fun validateNewPin(newPin: String, confirm: String): Single<ValidatePinCodeResponse>
    fun changePin(newPinCode: String, oldPinCode: String): Single<ServerResponse>
    /**
     * Takes both the entered pin and the profile's pin; valid when they differ.
     */
    fun validateProfilePin(pin: String, profilePin: String): Single<ValidatePinCodeResponse>

    /**
     * These are continuing streams, unlike the one-shot Single calls above.
     */
    fun getPinValidationResults(): Observable<PinValidationResult>
    fun getPinChangeResults(): Observable<PinChangeResult>

    fun setPin(pinCode: String)

    fun resetPin()
    fun clearPin()
}
