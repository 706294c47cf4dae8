/*
 * Drives a pin entry screen through a series of pin checks whose progress is kept in a private
 * PinController. Each submitPin call finds the first of the current, new and confirm slots that is
 * still unconfirmed, and sends the typed value to the matching IPinInteractor check. A valid
 * answer fills that slot and updates the view, so the next call moves one step on. In VERIFY mode
 * the flow ends after the current pin; in CHANGE mode it goes on until updatePin sends the change.
 * Rejected values go through showErrorResource and failed calls through showErrorToast.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.presenter

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.MultipleClickLocker
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinView
import io.reactivex.functions.Action
import java.io.Serializable
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.pincode.api.data.PinData
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class ProfilePinPresenter(
    private val mode: ProfilePinMode,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val profileInteractor: IProfileInteractor,
    private val pinInteractor: IPinInteractor,
    private val errorMessageResolver: ErrorMessageResolver,
    private val resourceResolver: IResourceResolver,
    private val corePreferences: CorePreferences,
    private val router: IRouter
) : BaseMvpPresenter<ProfilePinView>() {

    /**
     * Keeps repeated taps on loadAccountSettings from starting a second profile load; doFinally
     * releases it whether the load succeeds or fails.
     */
    private val clickLocker = MultipleClickLocker()
    /**
     * Lives as long as the presenter, so a confirmed slot stays confirmed across submitPin calls
     * until it is replaced.
     */
    private val pinController = PinController()

    // When set, an accepted pin is also stored in the preferences
    @JvmField var shouldSavePin = false
    // Handed to the router once the pin has been verified
    @JvmField var pendingData: Serializable? = null

    // Steps through the current, the new and the confirmation pin in turn
    fun submitPin(pinValue: String): Unit = with(pinController) {
        // Slots are checked in the order CURRENT, NEW, CONFIRM. For example, once the current pin
        // is accepted and a new one is stored, the third call reaches the CONFIRM branch. If all
        // three slots are confirmed, no branch matches and the call does nothing.
        when {
            !isPinConfirmed(TYPE_CURRENT) -> {
                pinInteractor
                    .validatePin(pinValue)
                    .ioToMainSingle(rxSchedulersAbs)
                    .withProgress()
                    .subscribe({ response ->
                        if (response.valid) {
                            // Confirming CURRENT here is what sends the next submitPin call to the
                            // NEW branch.
                            setPin(TYPE_CURRENT, pinValue)
                            when (mode) {
                                ProfilePinMode.CHANGE -> {
                                    viewState.setTitle(resourceResolver.getStringById(R.string.pin_code_enter))
                                    viewState.cleanInputField()
                                }
                                ProfilePinMode.VERIFY -> {
                                    // The pin is written to preferences only when shouldSavePin
                                    // was set before this answer arrived.
                                    if (shouldSavePin) corePreferences.profilePin.setValue(PinData(pinValue))
                                    viewState.closeFragment()
                                    // The router is only called when pendingData is set; otherwise
                                    // the fragment just closes.
                                    pendingData?.let { router.navigateWithData(it) }
                                    pinInteractor.setPin(pinValue)
                                }
                                else -> {
                                }
                            }
                        } else
                            showErrorResource(R.string.pin_code_incorrect)
                    }, ::showErrorToast)
                    .unsubscribeOnDestroy()
            }
            !isPinConfirmed(TYPE_NEW) -> {
                pinInteractor
                    .validateProfilePin(pinValue, getPinValue(TYPE_CURRENT))
                    .subscribe({ response ->
                        if (response.valid) {
                            viewState.setTitle(resourceResolver.getStringById(R.string.pin_code_repeat))
                            viewState.cleanInputField()
                            // Confirming NEW sends the next call to the CONFIRM branch, after the
                            // view has switched to the repeat prompt.
                            setPin(TYPE_NEW, pinValue)
                        } else
                            showErrorResource(R.string.new_and_old_pins_must_be_different)
                    }, ::showErrorToast)
                    .unsubscribeOnDestroy()
            }
            !isPinConfirmed(TYPE_CONFIRM) -> {
                // The comparison uses the value stored at the NEW step.
                val newPin = getPinValue(TYPE_NEW)
                pinInteractor
                    .validateNewPin(newPin, pinValue)
                    .subscribe({ response ->
                        if (response.valid)
                            // CONFIRM is never marked confirmed, so after a mismatch only the
                            // field is cleared and the next entry is checked against the same new
                            // pin again.
                            updatePin(newPin, getPinValue(TYPE_CURRENT))
                        else
                            showErrorResource(R.string.pin_code_not_match)
                    }, ::showErrorToast)
                    .unsubscribeOnDestroy()
            }
        }
    }

    /**
     * Sends the new pin first and the old pin second. A failure is shown through showErrorToast,
     * and the stored slots are left as they were.
     */
    private fun updatePin(newPin: String, oldPin: String) {
        pinInteractor.changePin(newPin, oldPin)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe({
                if (shouldSavePin) corePreferences.profilePin.setValue(PinData(newPin))
                viewState.showInfoToast(resourceResolver.getStringById(R.string.pin_code_change_success))
                viewState.onPinChangeSuccess()
            }, ::showErrorToast)
            .unsubscribeOnDestroy()
    }

    /**
     * On success it opens the reset screen with accountSettings, which is the second component of
     * the loaded result.
     */
    fun loadAccountSettings() {
        if (!clickLocker.isLocked) {
            clickLocker.isLocked = true
            profileInteractor
                .loadProfileWithSettings()
                .ioToMainSingle(rxSchedulersAbs)
                .doFinally(Action { clickLocker.isLocked = false })
                .subscribe({ (_, accountSettings) ->
                    viewState.showResetPinScreen(accountSettings)
                }, ::showErrorToast)
                .unsubscribeOnDestroy()
        }
    }

    /**
     * Undoes the NEW step: an empty, unconfirmed Pin sends the next submitPin back to the NEW
     * branch. It returns false when no new pin is stored, for example while still at the CURRENT
     * step, because getPin then yields an empty slot.
     */
    fun clearNewPinIfEntered(): Boolean {
        if (pinController.getPin(TYPE_NEW).value.isNotEmpty()) {
            viewState.setTitle(resourceResolver.getStringById(R.string.pin_code_enter))
            viewState.cleanInputField()
            pinController.pins[TYPE_NEW] = PinController.Pin()
            return true
        }
        return false
    }

    /**
     * Only VERIFY and CHANGE call the interactor; any other mode leaves it untouched.
     */
    fun handleModeStart() {
        when {
            mode == ProfilePinMode.VERIFY -> pinInteractor.resetPin()
            mode == ProfilePinMode.CHANGE -> pinInteractor.clearPin()
        }
    }

    /**
     * Used when the server judges a value invalid; clearing the field lets the user type it again.
     */
    private fun showErrorResource(messageCode: Int) {
        viewState.showError(resourceResolver.getStringById(messageCode))
        viewState.cleanInputField()
    }

    /**
     * The resolved message replaces the title rather than going through showError.
     */
    private fun showErrorToast(throwable: Throwable) {
        Timber.e(throwable)
        viewState.setTitle(errorMessageResolver.resolveErrorMessage(throwable))
    }

    private class PinController {

        /**
         * Slots are created lazily by getPin, so a type that was never set reads as empty and
         * unconfirmed.
         */
        val pins = hashMapOf<PinType, Pin>()

        /**
         * Sets the value and the confirmed flag together; only clearNewPinIfEntered resets a slot,
         * by replacing the whole Pin.
         */
        fun setPin(type: PinType, pinValue: String) = getPin(type).run {
            value = pinValue
            isConfirmed = true
        }

        fun isPinConfirmed(type: PinType) = getPin(type).isConfirmed

        fun getPin(type: PinType) = pins.getOrPut(type, { Pin() })

        fun getPinValue(type: PinType) = getPin(type).value

        data class Pin(var value: String = "", var isConfirmed: Boolean = false)

        enum class PinType {
            CURRENT, NEW, CONFIRM
        }
    }

    companion object {
        private val TYPE_CURRENT = PinController.PinType.CURRENT
        private val TYPE_NEW = PinController.PinType.NEW
        private val TYPE_CONFIRM = PinController.PinType.CONFIRM
    }
}
