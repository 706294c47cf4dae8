package ru.rt.video.app.pincode.api.di

import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.push.api.events.IPinCodeEvents

interface IPinCodeProvider {

    /**
     * Interactor for pin API.
     */
    fun getPinInteractor(): IPinInteractor

    /**
     * Helper for pin logic: validation, switching on profile when switching profile at pin page etc.
     */
    fun getPinCodeHelper(): IPinCodeHelper

    /**
     * This is the same contract IPinInteractor extends, and PinModule serves it from the
     * interactor itself.
     */
    fun getPinCodeEvents(): IPinCodeEvents
}
