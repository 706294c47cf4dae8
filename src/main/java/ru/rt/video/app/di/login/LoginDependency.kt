/*
 * Lists the thirteen services the login feature takes from outside itself, each exposed as a
 * getter with no parameters. The implementer supplies these objects. The interface creates nothing
 * and does not require its getters to be called in any order. Authorization, the login and
 * profile-settings interactors, and the pin-code helper are offered here. Schedulers, routing,
 * menu, smart-lock, offline-asset, preference, error-text, resource and analytics services are
 * offered alongside them.
 */
package ru.rt.video.app.di.login

import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker
import com.tordaria.zabava.v4.ui.menu.MenuManager
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface LoginDependency {
    fun getAuthorizationManager(): IAuthorizationManager
    fun getLoginInteractor(): ILoginInteractor
    fun getProfileSettingsInteractor(): IProfileSettingsInteractor
    /**
     * Schedulers come through this abstraction, so code that uses them never names a concrete
     * thread pool directly.
     */
    fun getRxSchedulers(): RxSchedulersAbs
    fun getErrorMessageResolver(): ErrorMessageResolver
    fun getMenuManager(): MenuManager
    fun getPinCodeHelper(): IPinCodeHelper
    fun getSmartLockManager(): SmartLockManager
    fun getOfflineAssetAvailabilityChecker(): OfflineAssetAvailabilityChecker
    fun getCorePreferences(): CorePreferences
    fun getAnalyticManager(): AnalyticManager
    fun getRouter(): IRouter
    fun getResourceResolver(): IResourceResolver
}
