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
    fun sendPinCode(pinCode: String): Single<ServerResponse>
    fun validatePin(pinCode: String): Single<ValidatePinCodeResponse>
    fun validateNewPin(oldPin: String, newPin: String): Single<ValidatePinCodeResponse>
    fun changePin(oldPinCode: String, newPinCode: String): Single<ServerResponse>
    /**
     * Takes both the entered pin and the profile's pin.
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
