/*
 * Drives the general settings screen. On first attach it subscribes to email, phone and general
 * update streams from the settings interactor, then loads the profile together with its account
 * settings and caches the settings in a private field that the email and phone streams patch in
 * place. The logout and multiscreen exit flows are Rx chains whose steps are separate Consumer and
 * Function classes in this package; each holds the presenter to reach its view state and
 * collaborators. Every subscription is bound to the presenter's destroy through
 * unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsView
import com.tordaria.zabava.v4.utils.AutoPlayMode
import com.tordaria.zabava.v4.utils.MobilePreferencesManager

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

@InjectViewState
class SettingsPresenter(private val profileInteractor: IProfileInteractor,
                        private val settingsInteractor: IProfileSettingsInteractor,
                        internal val menuLoadInteractor: IMenuLoadInteractor,
                        val loginInteractor: ILoginInteractor,
                        val rxSchedulersAbs: RxSchedulersAbs,
                        internal val resourceResolver: IResourceResolver,
                        internal val errorMessageResolver: ErrorMessageResolver,
                        internal val menuManager: MenuManager,
                        val mobilePreferencesManager: MobilePreferencesManager,
                        internal val smartLockManager: SmartLockManager,
                        val offlineInteractor: IOfflineInteractor,
                        internal val router: IRouter) : BaseMvpPresenter<SettingsView>() {

    /**
     * Null until the first successful loadAccountData; the email and phone subscriptions then set
     * fields on this same object rather than replacing it.
     */
    private var mAccountSettings: AccountSettings? = null

    /**
     * withProgress is true only for the first load; reloads triggered by observeUpdates run
     * without the progress wrapper. On error a toast is shown and the cached settings are left
     * unchanged.
     */
    private fun loadAccountData(withProgress: Boolean) {
        var observable = profileInteractor.loadProfileWithSettings().ioToMain(rxSchedulersAbs)
        if (withProgress) {
            observable = observable.withProgress()
        }
        observable.subscribe({
            // The settings are cached even when the profile wrapper holds no value, but the view
            // is refreshed only when a profile is present.
            val (first, second) = it
            mAccountSettings = second
            first.valueOrNull()?.let { viewState.showCurrentProfile(it, second) }
        }, {
            viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
        }).unsubscribeOnDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        settingsInteractor.observeEmailUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { email ->
                    viewState.showUpdatedEmail(email)
                    // The cache is patched only if a load has already succeeded, while the view is
                    // updated in every case.
                    mAccountSettings?.apply {
                        this.email = email
                    }
                }.unsubscribeOnDestroy()
        settingsInteractor.observePhoneUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { phone ->
                    mAccountSettings?.apply {
                        this.phone = phone
                    }
                    viewState.showUpdatedPhone(phone)
                    // A non-empty phone hides the password settings and an empty one shows them,
                    // e.g. "" shows them and "123" hides them.
                    if (phone.length > 0) viewState.hidePasswordSettings() else viewState.showPasswordSettings()
                }.unsubscribeOnDestroy()
        settingsInteractor.observeUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadAccountData(withProgress = false) }
                .unsubscribeOnDestroy()
        // The update subscriptions above are already active when this first load, with progress,
        // starts.
        loadAccountData(true)
    }

    /**
     * Exposes the cached settings, so it stays null until the first load succeeds.
     */
    val accountSettings: AccountSettings?
        get() = mAccountSettings

    fun changeAutoPlayMode(position: Int) {
        // first throws NoSuchElementException when no AutoPlayMode has this position. The
        // preference is stored before the view is notified.
        val mode = AutoPlayMode.values().first { it.position == position }
        mobilePreferencesManager.autoPlayPreference.putEnum(mode)
        viewState.onAutoPlayModeChanged(mode)
    }

    fun onLogoutClicked() {
        // Shows the logout dialog with a message that depends on whether any offline asset is not
        // Deleted. For example, two assets that are both Deleted give false and select the default
        // message.
        offlineInteractor.getAllAssets()
                .flatMap(SettingsPresenterLogoutFilter)
                .map(SettingsPresenterLogoutNonEmpty)
                .ioToMain(rxSchedulersAbs)
                .subscribe(SettingsPresenterLogoutDialogMessage(this), SettingsPresenterLogoutError(this))
                .unsubscribeOnDestroy()
    }

    fun exitFromMultiScreen() {
        // The logout result is replaced by the default menu item lookup. Errors are logged before
        // they are moved to the main thread, and progress covers the whole chain.
        loginInteractor.logout()
                .flatMap(SettingsPresenterExitFromMultiScreenMap(this))
                .doOnError(SettingsPresenterExitFromMultiScreenLog)
                .ioToMain(rxSchedulersAbs)
                .withProgress()
                .subscribe(SettingsPresenterExitFromMultiScreenSuccess(this), SettingsPresenterExitFromMultiScreenError(this))
                .unsubscribeOnDestroy()
    }

    fun updateSetting(settingType: SettingType) {
        // Does nothing until the account settings have been loaded.
        mAccountSettings?.let { viewState.showChangeSettingsScreen(it, settingType) }
    }
}
