/*
 * Builds the pin module's objects behind their interfaces. The interactor is built from the remote
 * API and the pin preferences. The helper then takes that interactor along with the profile,
 * age-limit, scheduler, navigation, resource and preference dependencies, so the interactor has to
 * exist first. The events view is that same interactor object, not a new one.
 */
package ru.rt.video.app.pincode.di

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.pincode.interactor.PinInteractor
import ru.rt.video.app.pincode.utils.PinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.push.api.events.IPinCodeEvents
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object PinModule {

    /**
     * JvmStatic lets Java callers call these factories as static methods on PinModule.
     */
    @JvmStatic
    fun createPinInteractor(api: IRemoteApi, preference: IPinPrefs): IPinInteractor {
        return PinInteractor(api, preference)
    }

    /**
     * Arguments are passed to PinCodeHelper by position, so any change to their order must match
     * its constructor.
     */
    @JvmStatic
    fun createPinCodeHelper(
        profileInteractor: IProfileInteractor,
        pinInteractor: IPinInteractor,
        ageLimitsInteractor: IAgeLimitsInteractor,
        rxSchedulers: RxSchedulersAbs,
        pinCodeNavigator: IPinCodeNavigator,
        resourceResolver: IResourceResolver,
        preference: IPinPrefs
    ): IPinCodeHelper = PinCodeHelper(
        profileInteractor,
        pinInteractor,
        ageLimitsInteractor,
        rxSchedulers,
        pinCodeNavigator,
        resourceResolver,
        preference
    )

    /**
     * This works because IPinInteractor extends IPinCodeEvents, so callers get the same instance
     * as its supertype.
     */
    @JvmStatic
    fun asPinCodeEvents(pinInteractor: IPinInteractor): IPinCodeEvents = pinInteractor
}
