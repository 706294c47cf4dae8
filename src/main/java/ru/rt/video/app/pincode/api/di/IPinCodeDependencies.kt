/*
 * Describes everything the pin module needs from outside itself. PinModule's factories take these
 * same types, so an implementation of this interface can supply every argument for building the
 * interactor and the helper. The navigator is what the helper is given for moving between screens.
 */
package ru.rt.video.app.pincode.api.di

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface IPinCodeDependencies {
    fun getPinPrefs(): IPinPrefs
    fun getProfileInteractor(): IProfileInteractor
    fun getAgeLimitsInteractor(): IAgeLimitsInteractor
    fun getRemoteApi(): IRemoteApi
    fun getRxSchedulers(): RxSchedulersAbs
    fun getPinCodeNavigator(): IPinCodeNavigator
    fun getResourceResolver(): IResourceResolver
}
