/*
 * Drives the app's navigation menu: it loads menu items from the menu interactor, filters them,
 * hands them to the view with the auth and test-user flags and the current selection, and turns
 * taps into router navigation. Three fields carry state between calls: menuItems, selectedItemId
 * and isMenuReady. A selection that arrives before the first load is stored and applied once
 * loading finishes. MenuManager calls back into onMenuItemSelected(params) and onClose, and
 * onClose reloads the menu. Logout runs in two steps: showLogoutDialog picks the dialog text, then
 * exitFromProfile logs out and shows the default item. Every subscription is tied to the
 * presenter's lifetime through unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.menu.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate
import com.tordaria.zabava.v4.ui.menu.view.IMenuView
import io.reactivex.Single
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName
import ru.rt.video.app.networkdata.data.mediaview.TargetTv
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain
import timber.log.Timber

/**
 * In offline mode onFirstViewAttach returns early, so this presenter is never registered with
 * MenuManager and never loads the menu or observes profiles.
 */
@InjectViewState
class MenuPresenter(menuDelegate: MenuDelegate,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val profileInteractor: IProfileInteractor,
    private val offlineInteractor: IOfflineInteractor,
    private val smartLockManager: SmartLockManager,
    private val menuManager: MenuManager,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val loginInteractor: ILoginInteractor,
    private val resourceResolver: IResourceResolver,
    private val errorMessageResolver: ErrorMessageResolver,
    private val router: IRouter,
    private val pinCodeHelper: IPinCodeHelper,
    private val corePreferences: CorePreferences
) : BaseMvpPresenter<IMenuView>(), MenuManager.MenuEventsListener {

    /**
     * Here it only answers whether the menu is open or slideable, reports when it closes, and
     * closes it.
     */
    val menuDelegate: MenuDelegate = menuDelegate

    /**
     * Stays false until a load has pushed items and the selection to the view; a failed load
     * leaves it unchanged.
     */
    private var isMenuReady: Boolean = false
    /**
     * A value of 0 means nothing is chosen yet, and initializeMenu then falls back to the menu's
     * default id; -1 comes from a known screen with no matching item.
     */
    private var selectedItemId: Int = 0
    /**
     * Cleared and refilled in initializeMenu's map step, which runs before ioToMain switches
     * threads. It is read by the lookups in onMenuItemSelected(params) and processMenuItemClick.
     */
    private val menuItems: MutableList<MenuItem> = ArrayList()

    /**
     * Reloads items and reapplies selectedItemId. Because the field keeps its value, the menu's
     * default is used only while it is still 0.
     */
    override fun onClose() {
        initializeMenu()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (corePreferences.isOfflineMode.value) {
            // в оффлайн режиме не работаем с профайлом
            return
        }

        // The listener is set before the load starts, so selection events that arrive during
        // loading are stored rather than lost.
        menuManager.listener = this
        initializeMenu()
        subscribeToProfileChanges()
    }

    /**
     * A null screen, or a screen other than the three matched below, falls back to params.id. For
     * example, screen SERVICES with no item targeting the services screen yields -1.
     */
    override fun onMenuItemSelected(params: MenuItemParams) {

        // a known screen without a matching menu item selects -1
        val id = params.screen?.let { screen ->
            when(screen) {
                // If params.id is 42, this picks the first item whose target is a MediaView link
                // with id 42.
                Screens.MEDIA_VIEW -> menuItems.firstOrNull {
                    val mediaView = it.target.item as? TargetLink.MediaView?
                    mediaView?.id == params.id
                }?.id ?: -1
                Screens.SERVICES -> menuItems.firstOrNull {
                    val servicesItem = it.target.item as? TargetLink.ScreenItem?
                    servicesItem?.screenName == TargetScreenName.SERVICES
                }?.id ?: -1
                Screens.MULTI_EPG -> menuItems.firstOrNull { it.target is TargetTv }?.id ?: -1
                else -> null
            }

        } ?: params.id

        selectedItemId = id
        // Until the first load finishes, only the field is updated; initializeMenu later passes it
        // to the view.
        if (isMenuReady) {
            viewState.selectMenuItem(id)
        }
    }

    /**
     * Returns false when the tap is ignored or handled as an action (profile, login, tablet promo
     * code, logout), and true when the item becomes selected. When navigation waits for the menu
     * to close, it returns true even for payments.
     */
    fun onMenuItemSelected(itemId: Int): Boolean {

        // Leaves selectedItemId untouched, so a tap while the menu is open changes nothing.
        if (menuDelegate.isMenuOpen) {
            return false
        }

        if (itemId == R.id.navigation_menu_profile) {
            openSettings()
            return false
        }

        if (itemId == R.id.navigation_menu_login) {
            openLoginTutorial()
            return false
        }

        // On phones the promo code id does not stop here; it reaches processMenuItemClick, which
        // maps it to ACTIVATE_PROMO_CODE.
        if (itemId == R.id.navigation_promocode && resourceResolver.getBoolean(R.bool.isTablet)) {
            processPromoCodeClicked()
            return false
        }

        if (itemId == R.id.navigation_menu_logout) {
            showLogoutDialog()
            // The dialog text is chosen asynchronously, so the menu closes right away without
            // waiting for it.
            menuDelegate.closeMenu()
            return false
        }

        // Stored before navigating, so a later reload of the menu reselects this id.
        selectedItemId = itemId

        // first(Unit) emits Unit if the close stream completes without emitting, so the click is
        // still processed in that case.
        return if (menuDelegate.isSlideable()) {
            processMenuItemClick(itemId)
        } else {
            // navigate once the menu has been closed
            menuDelegate.observeMenuClosed()
                    .first(Unit)
                    .observeOn(rxSchedulersAbs.mainScheduler())
                    .subscribe { _ -> processMenuItemClick(itemId) }
                    .unsubscribeOnDestroy()

            // The close is triggered only after the subscription exists, so a close event emitted
            // right away is still seen.
            menuDelegate.closeMenu()
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops MenuManager from calling back into a destroyed presenter.
        menuManager.listener = null
    }

    /**
     * Any offline asset not in the Deleted state selects the warning text. For example, three
     * assets that are all Deleted give the plain message. A failed lookup shows an error toast
     * instead of the dialog.
     */
    fun showLogoutDialog() {

        offlineInteractor.getAllAssets()
                .flatMap { list ->
                    Single.just(list.filter { asset -> asset.state !is Deleted })
                }
                .map { it.isNotEmpty() }
                .ioToMain(rxSchedulersAbs)
                .subscribe({ hasDownloads ->

                    val messageRes = if (hasDownloads) {
                        R.string.settings_dialog_message_when_profile_has_offline_content
                    } else {
                        R.string.settings_dialog_message
                    }

                    viewState.showLogoutDialog(messageRes)

                }, { error ->
                    Timber.e(error)
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                })
                .unsubscribeOnDestroy()
    }

    /**
     * Only asks the view to close the logout dialog.
     */
    fun hideLoading() {
        viewState.closeLogoutDialog()
    }

    /**
     * The order is: close the dialog, observe removals, log out, look up the default item, then
     * show the toast, call the smart-lock and menu-manager hooks, and finally open the main
     * screen.
     */
    fun exitFromProfile() {
        viewState.closeLogoutDialog()

        // Items from this stream are discarded and errors are only logged; the subscription lasts
        // until the presenter is destroyed.
        offlineInteractor.observeRemovals()
                .subscribe({}, { Timber.e(it) } )
                .unsubscribeOnDestroy()

        loginInteractor.logout()
                .flatMap {
                    // Runs only after logout succeeds; a logout error skips it and goes straight
                    // to the error handler.
                    menuLoadInteractor.findDefaultMenuItem()
                }
                .ioToMain(rxSchedulersAbs)
                .withProgressDialog()
                .subscribe({ itemOptional ->

                    viewState.showInfoToast(resourceResolver.getStringById(R.string.settings_multiscreen_exit_success))
                    smartLockManager.disableAutoSignIn()
                    menuManager.notifyClose()

                    val item = itemOptional.valueOrNull()
                    // With no default item, the view stays where it is after the toast.
                    if (null != item) {
                        viewState.showMainScreen(item)
                    }

                }, { err ->

                    if (err is UnauthorizedSessionException) {
                        // An expired session replaces the whole navigation stack with the login
                        // screen instead of showing a toast.
                        router.newRootScreen(Screens.LOGIN)
                    } else {
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(err))
                    }
                })
                .unsubscribeOnDestroy()
    }

    fun openLoginTutorial() {
        router.navigateToScreen(Screens.LOGIN_TUTORIAL)
        menuDelegate.closeMenu()
    }

    fun openSettings() {
        router.navigateToScreen(Screens.SETTINGS)
        menuDelegate.closeMenu()
    }

    /**
     * Items targeting the MY screen and items with a TargetDefault target are dropped; from items
     * [MY, TargetDefault, TargetTv], only the TargetTv one is kept. Load errors are only logged.
     */
    private fun initializeMenu() {
        menuLoadInteractor.loadMenuResponse()
                .map { menu ->
                    menuItems.clear()
                    menuItems.addAll(menu.items
                            .filter { !it.isTargetScreen(TargetScreenName.MY) && it.target !is TargetDefault })

                    if (selectedItemId == 0) {
                        selectedItemId = menu.default
                    }

                    return@map menuItems
                }
                .ioToMain(rxSchedulersAbs)
                .subscribe({
                    // Authorization is read when the result arrives on the main thread, not when
                    // the load started.
                    val isAuthorized = loginInteractor.isAuthorized
                    val isTestUser = corePreferences.isTestUser()
                    viewState.setMenuItems(menuItems, isAuthorized, isTestUser)
                    viewState.selectMenuItem(selectedItemId)

                    if (!isAuthorized) {
                        viewState.showLoginMenuItem()
                    } else {
                        // An empty current profile shows neither the login item nor the profile
                        // item.
                        profileInteractor.getCurrentProfile()
                                .ioToMain(rxSchedulersAbs)
                                .subscribe({ optionalProfile ->
                                    optionalProfile.valueOrNull()?.let {
                                        viewState.showProfileMenuItem(it)
                                    }

                                }, { Timber.e(it) })
                                .unsubscribeOnDestroy()
                    }

                    // Set after items and selection reach the view, so later
                    // onMenuItemSelected(params) calls select directly.
                    isMenuReady = true

                }, { Timber.e(it) })
                .unsubscribeOnDestroy()
    }

    /**
     * Two streams feed onProfileChanged. Active-profile switches pass only while the user is
     * authorized, and profile updates pass only for the profile that is current.
     */
    private fun subscribeToProfileChanges() {
        profileInteractor.observeActiveProfile()
                .observeOn(rxSchedulersAbs.mainScheduler())
                .subscribe({
                    if (loginInteractor.isAuthorized) {
                        viewState.onProfileChanged(it)
                    }
                }, { Timber.e(it) })
                .unsubscribeOnDestroy()

        // only updates of the profile that is currently active reach the view
        profileInteractor.observeProfile()
                .switchMapSingle { updatedProfile ->
                    profileInteractor.getCurrentProfile()
                            .map { currentProfile -> Pair(updatedProfile, currentProfile) }
                }
                .filter { (updatedProfile, currentProfile) ->
                    updatedProfile.id == currentProfile.valueOrNull()?.id
                }
                .map { (updatedProfile, _) -> updatedProfile }
                .observeOn(rxSchedulersAbs.mainScheduler())
                .subscribe({ profile ->
                    viewState.onProfileChanged(profile)
                }, { Timber.e(it) })
                .unsubscribeOnDestroy()
    }

    /**
     * A server item with this id is opened first, then the local id map is checked. The result is
     * false only for payments.
     */
    private fun processMenuItemClick(id: Int): Boolean {

        menuItems.firstOrNull { it.id == id }
            ?.let { item -> router.replaceWithMenuItem(item) }

        val screenToNavigate = when (id) {
            R.id.navigation_menu_qa_build -> Screens.QA_BUILD
            R.id.navigation_menu_my_collection -> Screens.MY_COLLECTION
            R.id.navigation_menu_history -> Screens.HISTORY
            R.id.navigation_menu_reminders -> Screens.REMINDERS
            R.id.navigation_menu_payments -> Screens.PAYMENTS
            R.id.navigation_menu_parental_control -> Screens.PARENTAL_CONTROL
            R.id.navigation_menu_settings -> Screens.SETTINGS
            R.id.navigation_menu_help -> Screens.HELP
            R.id.navigation_menu_terms -> Screens.TERMS
            R.id.navigation_menu_login -> Screens.LOGIN
            // From onMenuItemSelected(Int), the profile and login ids return earlier and never
            // reach this map.
            R.id.navigation_menu_profile -> Screens.PARENTAL_CONTROL
            R.id.navigation_promocode -> Screens.ACTIVATE_PROMO_CODE
            else -> null
        }

        // QA_BUILD, HELP, TERMS and LOGIN have no handler of their own and use plain
        // navigateToScreen.
        screenToNavigate?.let { screen ->
            when (screen) {
                Screens.MY_COLLECTION -> processMyCollectionClicked()
                Screens.HISTORY -> processWatchingHistoryClicked()
                Screens.REMINDERS -> processRemindersClicked()
                Screens.PARENTAL_CONTROL -> processProfilesClicked()
                Screens.SETTINGS -> processSettingsClicked()
                Screens.PAYMENTS -> {
                    processPaymentsClicked()
                    // Makes the click report false, so payments is not marked as the selected
                    // item.
                    return false
                }
                Screens.ACTIVATE_PROMO_CODE -> processPromoCodeClicked()
                else -> {
                    router.navigateToScreen(screen)
                }
            }
        }

        return true
    }

    /**
     * Like the handlers below, it passes the router a lambda that calls a show method on the value
     * the router supplies, plus a fallback that replaces the current screen.
     */
    private fun processPromoCodeClicked() {
        router.authorizedNavigateOrElse({ it.showPromoCodeScreen() }) {
            router.replaceWithScreen(Screens.ACTIVATE_PROMO_CODE)
        }
    }

    private fun processMyCollectionClicked() {
        router.authorizedNavigateOrElse({ it.showMyCollectionScreen() }) {
            router.replaceWithScreen(Screens.MY_COLLECTION)
        }
    }

    private fun processWatchingHistoryClicked() {
        router.authorizedNavigateOrElse({ it.showHistoryScreen() }) {
            router.replaceWithScreen(Screens.HISTORY)
        }
    }

    private fun processRemindersClicked() {
        router.authorizedNavigateOrElse({ it.showReminderScreen() }) {
            router.replaceWithScreen(Screens.REMINDERS)
        }
    }

    private fun processProfilesClicked() {
        router.authorizedNavigateOrElse({ it.showProfileScreen() }) {
            router.replaceWithScreen(Screens.PARENTAL_CONTROL)
        }
    }

    private fun processSettingsClicked() {
        router.authorizedNavigateOrElse({ it.showSettingsScreen() }) {
            router.replaceWithScreen(Screens.SETTINGS)
        }
    }

    /**
     * Unlike the others, the fallback goes through a PIN check in openPayments instead of
     * replacing the screen directly.
     */
    private fun processPaymentsClicked() {
        router.authorizedNavigateOrElse({ it.showPaymentsScreen() }) {
            openPayments()
        }
    }

    /**
     * Passes isMaster, or null when there is no profile, to the PIN request. Unvalidated responses
     * are skipped and the first validated one opens payments; if the stream ends without one,
     * nothing happens.
     */
    private fun openPayments() {
        profileInteractor.getCurrentProfile()
                .ioToMain(rxSchedulersAbs)
                .flatMapObservable { optional ->
                    pinCodeHelper.requestPinValidation(optional.valueOrNull()?.isMaster)
                }
                .filter { pinResponse -> pinResponse.wasPinValidated }
                .firstElement()
                .subscribe({
                    router.navigateToScreen(Screens.PAYMENTS)
                }, { Timber.e(it) })
                .unsubscribeOnDestroy()
    }

    companion object {
        private var tagCounter: Long = 0
        /**
         * The counter lives in the companion object, so all instances share it and each call
         * returns the next tag, e.g. MenuPresenterTag0 then MenuPresenterTag1.
         */
        fun generateTag() = "MenuPresenterTag${tagCounter++}"
    }
}
