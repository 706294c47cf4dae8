/*
 * Decides where the app starts when the main screen's first view attaches, and starts cleanup of
 * offline content. In offline mode it makes the collection screen the root. For an unauthorized
 * session it posts a switch to login and stops. Otherwise it may reset offline data while
 * connected, then loads the menu and navigates to its default item. Results reach the screen only
 * through the router or viewState.handleIntent. The menu subscription lives in
 * compositeDisposable, which onDestroy clears after releasing the authorization manager.
 */
package com.tordaria.zabava.v4.ui

import android.os.Handler
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

/**
 * Деятельность: Реализация логики главной активити
 *
 * Аргументы:
 * @param corePreferences настройки приложения
 * @param router управление навигацией
 * @param menuInteractor интерактор для работы с меню приложения
 * @param rxScheduler реализация шедуллеров RX
 * @param authorizationManager интерактор для для работы с авторицазией
 * @param pinCodeHelper интерактор для работы с пин-кодом
 */
class MainPresenter(
        val corePreferences: CorePreferences,
        private val router: IRouter,
        private val menuInteractor: IMenuLoadInteractor,
        private val rxScheduler: RxSchedulersAbs,
        private val authorizationManager: IAuthorizationManager,
        private val pinCodeHelper: IPinCodeHelper,
        private val offlineInteractor: IOfflineInteractor,
        private val connectionUtils: ConnectionUtils,
        private val offlineAssetAvailabilityChecker: OfflineAssetAvailabilityChecker
) : BaseMvpPresenter<IMainView>() {

    /**
     * Holds the menu subscription so that onDestroy can dispose it if the screen goes away before
     * the menu loads.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (corePreferences.isOfflineMode.value) {
            router.newRootScreen(Screens.MY_COLLECTION)
        } else {
            if (corePreferences.getSessionState() == SessionState.UNAUTHORIZED.name) {
                // Posted to the current thread's looper, so the login root is set after this
                // attach pass finishes; the return also skips the offline-asset check at the end.
                Handler().post { router.newRootScreen(Screens.LOGIN) }
                return
            }

            if (connectionUtils.isConnected) {
                // Clears offline data only when the interactor asks for a reset and no DRM
                // download service is running, so active downloads are not wiped.
                offlineInteractor.needResetOfflineData().ioToMainSingle(rxScheduler).subscribe({ isNeed ->
                    if (isNeed) {
                        if (!DownloadDrmService.isRunning()) offlineInteractor.clearAll()
                    }
                }, { error: Throwable -> Timber.e(error) }).let {
                    unsubscribeOnDestroy(it)
                }
            }

            // Example: item ids [3, 7] with defaultId 7 open item 7; defaultId 9 opens item 3; an
            // empty list opens the help screen.
            menuInteractor.loadMenuResponse().ioToMainSingle(rxScheduler)
                    .subscribe({ (menuItems, defaultId) ->
                        // проверяем совпадение дефолтного id с одним из id пунктов меню
                        val menuItem = menuItems.firstOrNull { it.id == defaultId }
                        // Все прошло успешно - перейти в определенный раздел меню
                        if (menuItem != null) {
                            router.navigateToMenuItem(menuItem)
                        } else {
                            if (menuItems.isNotEmpty()) {
                                // если последний проверка не прошла берем самый верхний пункт
                                router.navigateToMenuItem(menuItems[0])
                            } else {
                                //если список меню был пуст отображаем помощь
                                router.newRootScreen(Screens.HELP)
                            }
                        }
                        // Отображения в случае авторизации окна PIN-кода
                        if (authorizationManager.isAuthorized()) {
                            authorizationManager.initialize(router, pinCodeHelper)
                        } else viewState.handleIntent()
                    }, { error: Throwable ->
                        Timber.e(error)
                        // A failed menu load switches the app to offline mode and lets the screen
                        // handle its intent, with no navigation from here.
                        corePreferences.isOfflineMode.value = true
                        viewState.handleIntent()
                    }).addTo(compositeDisposable)
        }

        // Reached in both the offline and online paths, but not after the unauthorized-session
        // return.
        if (!corePreferences.hasExpiredSession()) {
            offlineAssetAvailabilityChecker.removeNotAvailableOfflineAssets()
        }
    }

    /**
     * Releases the authorization manager before the base presenter is destroyed, then disposes the
     * menu subscription.
     */
    override fun onDestroy() {
        authorizationManager.clear()
        super.onDestroy()
        compositeDisposable.clear()
    }
}
