/*
 * Wraps the remote PIN endpoints and passes PIN outcomes to listeners through two hot streams. A
 * successful server change also clears the stored PIN and announces the new one. setPin, resetPin
 * and clearPin push outcomes without any server call.
 */
package ru.rt.video.app.pincode.interactor

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.ChangePinCodeParams
import ru.rt.video.app.networkdata.data.ResetPinRequest
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.ValidatePinCodeParams
import ru.rt.video.app.networkdata.data.ValidatePinCodeResponse
import ru.rt.video.app.pincode.api.data.PinChangeResult
import ru.rt.video.app.pincode.api.data.PinValidationResult
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.preferences.IPinPrefs

class PinInteractor(
    private val api: IRemoteApi,
    private val preferences: IPinPrefs
) : IPinInteractor {

    /**
     * Publish subjects replay nothing, so a listener only sees outcomes pushed after it
     * subscribes.
     */
    private val pinValidationSubject = PublishSubject.create<PinValidationResult>()
    private val pinChangedSubject = PublishSubject.create<PinChangeResult>()

    /**
     * The stored PIN is cleared and the change is announced only after the server call succeeds,
     * so a failed call emits nothing on the change stream.
     */
    override fun changePin(newPin: String, oldPin: String): Single<ServerResponse> =
        api.changePin(ChangePinCodeParams(newPin, oldPin)).doOnSuccess {
            preferences.clearPin()
            pinChangedSubject.onNext(PinChangeResult(true, newPin))
        }

    override fun clearPin() {
        pinChangedSubject.onNext(PinChangeResult())
    }

    override fun getPinChangeResults(): Observable<PinChangeResult> = pinChangedSubject.hide()

    override fun getPinValidationResults(): Observable<PinValidationResult> = pinValidationSubject.hide()

    override fun onPinCodeRequested() {
        preferences.clearPin()
    }

    override fun resetPin() {
        pinValidationSubject.onNext(PinValidationResult())
    }

    override fun setPin(pin: String) {
        pinValidationSubject.onNext(PinValidationResult(true, pin))
    }

    override fun resetPin(password: String): Single<ServerResponse> = api.resetPin(ResetPinRequest(password))

    /**
     * The confirmation check is done locally: "1234" and "1234" give a valid response, while
     * "1234" and "1243" give an invalid one.
     */
    override fun validateNewPin(newPin: String, confirm: String): Single<ValidatePinCodeResponse> {
        return Single.fromCallable {
            ValidatePinCodeResponse(newPin == confirm)
        }
    }

    override fun validatePin(pin: String) = api.validatePin(ValidatePinCodeParams(pin))

    /**
     * This uses the opposite rule: the new profile PIN is valid only when it differs from the
     * current one.
     */
    override fun validateProfilePin(newPin: String, currentPin: String): Single<ValidatePinCodeResponse> {
        return Single.fromCallable {
            ValidatePinCodeResponse(newPin != currentPin)
        }
    }
}
