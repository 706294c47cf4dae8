/*
 * Builds the presenter for the general settings screen from twelve collaborators, covering
 * profile, menu, login, offline, smart-lock and navigation services. It only forwards its
 * parameters to the SettingsPresenter constructor and keeps no state.
 */
package ru.rt.video.app.di.settings.general

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

object SettingsModule {

    /**
     * Arguments are passed positionally, and menuManager goes before mobilePreferencesManager, the
     * reverse of this method's parameter list. The call follows the constructor's order, not this
     * signature's, so keep both in step when either changes.
     */
    @JvmStatic
    fun provideSettingsPresenter(
        profileInteractor: IProfileInteractor,
        settingsInteractor: IProfileSettingsInteractor,
        menuLoadInteractor: IMenuLoadInteractor,
        loginInteractor: ILoginInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver,
        mobilePreferencesManager: MobilePreferencesManager,
        menuManager: MenuManager,
        smartLockManager: SmartLockManager,
        offlineInteractor: IOfflineInteractor,
        router: IRouter
    ): SettingsPresenter = SettingsPresenter(
        profileInteractor,
        settingsInteractor,
        menuLoadInteractor,
        loginInteractor,
        rxSchedulersAbs,
        resourceResolver,
        errorMessageResolver,
        menuManager,
        mobilePreferencesManager,
        smartLockManager,
        offlineInteractor,
        router
    )
}
