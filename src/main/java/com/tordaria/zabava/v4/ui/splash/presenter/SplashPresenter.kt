/*
 * Runs app start-up for the splash screen. onFirstViewAttach resets offline mode and calls
 * initialize, which chains splashInteractor.initialize with fetchChineseDevices on the IO
 * scheduler and reports the outcome on the main thread. Success goes through showErrorRestart,
 * which either shows a restart reason tied to the stored session state or calls
 * onInitializeSuccess. Failures are sorted by type into a full error screen, that same restart
 * path, or a toast. In debug builds the server name is shown when the chain is subscribed.
 */
package com.tordaria.zabava.v4.ui.splash.presenter

import com.tordaria.zabava.R
import com.tordaria.zabava.interactors.splash.InitializationException
import com.tordaria.zabava.interactors.splash.SplashInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.getServerDisplayName
import com.tordaria.zabava.v4.ui.splash.view.ISplashView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainCompletable
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val splashInteractor: SplashInteractor,
    private val resourceResolver: IResourceResolver,
    private val corePreferences: CorePreferences,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver,
    private val configProvider: IConfigProvider
) : BaseMvpPresenter<ISplashView>() {

    /**
     * Starts at -1. showErrorRestart checks it against ErrorMessageResolver.silentErrorCodes to
     * decide whether a restart reason may be shown.
     */
    var lastErrorCode: Int = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        corePreferences.isOfflineMode.value = false
        initialize()
    }

    fun initialize() {
        // fetchChineseDevices starts only after initialize completes. If initialize fails, the
        // second step never runs and the error handler receives the first failure.
        val disposable = splashInteractor.initialize()
            .andThen(splashInteractor.fetchChineseDevices())
            .ioToMainCompletable(rxSchedulersAbs)
            .doOnSubscribe { showSystemInfo() }
            .subscribe({
                corePreferences.isOfflineMode.value = false
                showErrorRestart()
            }) { error ->
                if (error is InitializationException) {
                    viewState.showError(error.message, error.additionalMessage, error.errorType)
                } else if (error is UnauthorizedSessionException) {
                    showErrorRestart()
                } else {
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                }
            }
        unsubscribeOnDestroy(disposable)
    }

    fun showRestartScreen() {
        // Signals success directly, without checking for a restart reason.
        viewState.onInitializeSuccess()
    }

    private fun showSystemInfo() {
        if (configProvider.isDebug) viewState.showInfoToast(getServerDisplayName(corePreferences, resourceResolver))
    }

    private fun showErrorRestart() {
        // A reason is chosen only when lastErrorCode is a silent code and the stored session state
        // string equals the name UNAUTHORIZED or DEMO. For example, a silent code with the state
        // "DEMO" yields the demo-session text, while any other state gives null.
        val restartMessage =
            if (ErrorMessageResolver.silentErrorCodes.contains(lastErrorCode)) {
                val errorPrefMessage = corePreferences.getSessionState()
                when (errorPrefMessage) {
                    SessionState.UNAUTHORIZED.name -> errorMessageResolver.resourceResolver.getStringById(R.string.restart_reason_unauthorized_session)
                    SessionState.DEMO.name -> errorMessageResolver.resourceResolver.getStringById(R.string.restart_reason_demo_session)
                    else -> null
                }
            } else {
                null
            }
        // A null reason falls back to onInitializeSuccess, so start-up proceeds whenever no
        // restart reason applies.
        if (ErrorMessageResolver.silentErrorCodes.contains(lastErrorCode) && restartMessage != null) {
            viewState.showRestartErrorMessage(restartMessage)
        } else {
            viewState.onInitializeSuccess()
        }
    }

}
