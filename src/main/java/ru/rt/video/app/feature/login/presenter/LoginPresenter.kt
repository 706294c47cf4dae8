/*
 * Drives a two-step login: step one validates an account (phone or e-mail) and asks the server
 * which login mode applies, and step two validates the password or SMS code and opens a session.
 * State passes through the mutable fields login, password, loginType and loginMode. checkAccount
 * sets them before submitPassword and performLogin read them, so the account check must finish
 * before a password is submitted. Smart-lock credentials and hints arrive on subjects subscribed
 * in onFirstViewAttach and feed the same path, and a stored credential with a password can go
 * straight to login. Results go to the two step presenters' views and to this presenter's own
 * view, and each subscription is disposed through unsubscribeOnDestroy.
 */
package ru.rt.video.app.feature.login.presenter

import com.tordaria.zabava.smartlock.CredentialData
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment
import com.tordaria.zabava.v4.ui.menu.MenuManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Date
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.exception.NetworkException
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter
import ru.rt.video.app.feature.login.view.ILoginView
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.CheckLoginResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SendSmsResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class LoginPresenter(
        private val loginInteractor: ILoginInteractor,
        private val corePreferences: CorePreferences,
        private val profileSettingsInteractor: IProfileSettingsInteractor,
        private val rxSchedulers: RxSchedulersAbs,
        private val errorMessageResolver: ErrorMessageResolver,
        private val authorizationManager: IAuthorizationManager,
        private val menuManager: MenuManager,
        val router: IRouter,
        private val pinCodeHelper: IPinCodeHelper,
        val loginStep1Presenter: LoginStep1Presenter,
        val loginStep2Presenter: LoginStep2Presenter,
        private val smartLockManager: SmartLockManager,
        private val offlineAssetAvailabilityChecker: OfflineAssetAvailabilityChecker,
        private val analyticManager: AnalyticManager
) : BaseMvpPresenter<ILoginView>() {

    /**
     * Set only by checkAccount from the interactor; it stays EMAIL until an account has passed
     * validation.
     */
    var loginType = LoginType.EMAIL
        private set
    /**
     * Formatted account from the last validation in checkAccount; requestSms formats it again
     * before sending.
     */
    var login = ""
    /**
     * Cleared at the start of each account check and set by submitPassword once its checks pass,
     * so performLogin sends the value submitPassword last accepted.
     */
    var password = ""
    /**
     * Server-reported mode from the last successful account check, DENIED until then; it picks the
     * login call in performLogin and the branches of afterCheckAccountLambda and submitPassword.
     */
    var loginMode: LoginMode = LoginMode.DENIED

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Smart-lock results are observed on the main thread because the handlers update view
        // state; errors are only logged.
        smartLockManager.credentialSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { credentialData -> onCredentialRetrieved(credentialData) }, Consumer { Timber.e(it) })
                .let {
                    unsubscribeOnDestroy(it)
                }

        smartLockManager.stringSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { hint -> onCredentialHintRetrieved(hint) }, Consumer { Timber.e(it) })
                .let {
                    unsubscribeOnDestroy(it)
                }

        // A failed smart-lock request matters only if step one already sent a login; see
        // onRequestComplete.
        smartLockManager.successSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { isSuccess -> onRequestComplete(isSuccess) }, Consumer { Timber.e(it) })
                .let { unsubscribeOnDestroy(it) }

        // A password reset reported by the settings interactor is shown on the step-two view.
        profileSettingsInteractor.observePasswordReset().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Any> {
                    override fun accept(obj: Any) {
                        loginStep2Presenter.viewState.onPasswordResetSuccess()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        Timber.e("Error resetting password $throwable")
                    }
                }).let {
                    unsubscribeOnDestroy(it)
                }
        // The subscriptions are made before the smart-lock request so that results it emits reach
        // the handlers above; the view then starts on step one.
        smartLockManager.request()
        resetToFirstStep()
    }

    /**
     * Validates an account and asks the server how it may log in. onSuccessCheck runs only when
     * the server call succeeds, after loginMode is updated. Empty or invalid input shows a
     * step-one error and makes no request. Example: if "+7 900" fails validation, it contains only
     * digits, '+', space and '-', so the phone error is shown, while a failing "a@b" gets the
     * e-mail error.
     */
    private fun checkAccount(account: String, onSuccessCheck: (CheckLoginResponse) -> Unit) {
        // Any previously entered password is discarded, so a new account never reuses the old one.
        password = ""

        if (account.isEmpty()) {
            loginStep1Presenter.showErrorById(R.string.login_auth_empty)
            return
        }

        if (!loginInteractor.isLoginValid(account)) {
            // Only phone-number characters means a malformed phone number, otherwise a malformed e-mail
            if (account.all { it in listOf('+', ' ', '-') || it.isDigit() }) {
                loginStep1Presenter.showErrorById(R.string.wrong_phone_number)
            } else {
                loginStep1Presenter.showErrorById(R.string.wrong_email)
            }
            return
        }

        // Login and type are stored before the request, so they describe the new account even if
        // the request fails; in that case loginMode keeps its earlier value.
        login = loginInteractor.getFormattedLogin(account)
        loginType = loginInteractor.getLoginType(account)

        loginInteractor.checkLoginDefault(login, ActionType.AUTH).ioToMainSingle(rxSchedulers)
                .doOnSubscribe(Consumer { loginStep1Presenter.viewState.showProgress() })
                .subscribe(Consumer { checkLoginResponse ->
                    loginMode = checkLoginResponse.loginMode

                    // loginMode is set first because callbacks such as afterCheckAccountLambda
                    // branch on the field, not on the response.
                    onSuccessCheck(checkLoginResponse)
                }, Consumer { error ->
                    loginStep1Presenter.viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                })
                .let {
                    unsubscribeOnDestroy(it)
                }
    }

    /**
     * Sends login and password according to the current loginMode: AUTHORIZE uses loginDefault,
     * and any other mode uses login. On success it saves e-mail credentials to smart lock, runs
     * the offline asset cleanup and routes to device switching or the success step. On failure it
     * reports analytics and shows an error.
     */
    private fun performLogin() {
        loginInteractor
                .run {
                    if (loginMode == LoginMode.AUTHORIZE) {
                        loginDefault(login, password, LoginMode.AUTHORIZE)
                    } else {
                        login(login, password)
                    }
                }
                .doOnSuccess(Consumer { response ->
                    if (setOf(SessionState.DEMO, SessionState.NORMAL)
                            .contains(response.correctSessionState)
                    ) {
                        // The menu is told to close only for DEMO or NORMAL sessions; this runs
                        // before the scheduler switch applied by ioToMainSingle.
                        menuManager.notifyClose()
                    }
                })
                .ioToMainSingle(rxSchedulers)
                .doOnSubscribe(Consumer { loginStep2Presenter.viewState.showProgress() })
                .subscribe(Consumer { sessionResponse: SessionResponse ->
                    if (loginType == LoginType.EMAIL) smartLockManager.save(
                            login,
                            password
                    )

                    // If the stored last login differs from the new one (an empty default also
                    // differs), removeNotAvailableOfflineAssets runs; the stored value is then
                    // cleared in every case.
                    val lastLogin = corePreferences.lastLogin.getOrDefault("")
                    if(lastLogin != login) offlineAssetAvailabilityChecker.removeNotAvailableOfflineAssets()
                    corePreferences.lastLogin.clear()

                    // A RESTRICTED session opens the device-switch screen with login and password
                    // as its arguments; every other state finishes step two here.
                    if (sessionResponse.correctSessionState == SessionState.RESTRICTED) {
                        router.replaceWithScreenData(
                                Screens.SWITCH_DEVICE,
                                SwitchDeviceFragment.createArguments(login, password)
                        )
                    } else {
                        // Only an e-mail registration also shows the instruction message before
                        // the success step.
                        if (loginMode == LoginMode.REGISTER
                                && loginType == LoginType.EMAIL
                        ) {
                            viewState.showInstructionWasSentMessage()
                        }
                        viewState.showStepSuccess()
                    }
                }, Consumer { error ->
                    Timber.d(error, "error while logging in")

                    // The resolved message goes to analytics for every failure, including network
                    // errors, whose toast uses the resolver's default message instead.
                    val errorMessage: String = errorMessageResolver.resolveErrorMessage(error)
                    analyticManager.sendAuthorizationEvent(loginType, loginMode, errorMessage)

                    if (error is NetworkException) {
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage())
                    } else {
                        loginStep2Presenter.showError(errorMessage)
                        // Phone logins keep the field, which holds an SMS code, while e-mail
                        // logins have the password cleared.
                        if (loginType != LoginType.PHONE) {
                            loginStep2Presenter.viewState.clearPassword()
                        }
                        if (error is ApiException) {
                            // For an e-mail login, API error code 1_000_004 deletes the smart-lock
                            // entry for this login; other codes leave it in place.
                            if (error.errorResponse.errorCode == 1_000_004 && loginType == LoginType.EMAIL) {
                                smartLockManager.delete(login)
                            }
                        }
                    }
                })
                .let { unsubscribeOnDestroy(it) }
    }

    /**
     * The checks run in order, and the first failing one shows its error and stops: empty input,
     * then the SMS code format for phone, then the password format for e-mail, then the code check
     * for an e-mail registration. Example: a phone login with an empty value gets the empty-SMS
     * message, not the length message. Only input that passes every check is stored and sent.
     */
    fun submitPassword(password: String) {
        when {
            loginInteractor.isPasswordEmpty(password) -> {
                loginStep2Presenter.showErrorById(
                        if (loginType == LoginType.PHONE) {
                            R.string.login_sms_empty
                        } else {
                            R.string.login_password_empty
                        }
                )}

            loginType == LoginType.PHONE && !loginInteractor.isSmsCodeValid(password) -> {
                loginStep2Presenter.showErrorById(R.string.login_sms_incorrect_length)}

            loginType == LoginType.EMAIL && !loginInteractor.isValidPassword(password) -> {
                loginStep2Presenter.showErrorById(R.string.login_password_incorrect_length)}

            // This extra check applies only when registering by e-mail, after the length check has
            // already passed.
            loginMode == LoginMode.REGISTER && loginType == LoginType.EMAIL && !loginInteractor.isCodeValid(password) -> {
                loginStep2Presenter.showErrorById(R.string.login_password_incorrect_letters)}

            else -> {
                this.password = password
                performLogin()
            }
        }
    }

    /**
     * Formats the stored login again and requests an SMS for the given action. On success the
     * step-two view shows a toast and a resend button built from resendAfter and the current time;
     * on failure it shows the resolved error.
     */
    fun requestSms(action: SendSmsAction) {
        login = loginInteractor.getFormattedLogin(login)

        loginInteractor
                .sendSmsCode(login, action)
                .ioToMainSingle(rxSchedulers)
                .withProgress()
                .subscribe(Consumer<SendSmsResponse> { sendSmsResponse ->
                    loginStep2Presenter.viewState.showToast(R.string.login_sms_was_sent)
                    loginStep2Presenter.viewState.showResendCodeButton(sendSmsResponse.resendAfter, Date())
                }, Consumer<Throwable> { throwable ->
                    loginStep2Presenter.showError(errorMessageResolver.resolveErrorMessage(throwable))
                })
                .let {
                    unsubscribeOnDestroy(it)
                }
    }

    /**
     * Default reaction to a successful account check, branching on the loginMode field already set
     * by checkAccount. AUTHORIZE and REGISTER both mark step one done, show step two and, for
     * phone logins, request an SMS with the matching action. AUTHORIZE shows step two before
     * requesting the SMS, while REGISTER requests it first. DENIED shows the old-account error,
     * and any other mode does nothing.
     */
    private val afterCheckAccountLambda: (CheckLoginResponse) -> Unit = { checkLoginResponse ->
        when (loginMode) {
            LoginMode.AUTHORIZE -> {
                loginStep1Presenter.showSuccess("")
                updateView()

                if (loginType == LoginType.PHONE) {
                    requestSms(SendSmsAction.AUTH)
                }
            }

            LoginMode.REGISTER -> {
                loginStep1Presenter.showSuccess("")

                if (loginType == LoginType.PHONE) {
                    requestSms(SendSmsAction.REGISTER)
                }

                updateView()
            }

            LoginMode.DENIED -> {
                loginStep1Presenter.showErrorById(R.string.login_old_account_error)
            }
            else -> {
            }
        }
    }

    /**
     * Public entry point for step one; smart-lock hints also use it.
     */
    fun checkAccountWithDefaultCallback(account: String) = checkAccount(account, afterCheckAccountLambda)

    /**
     * Clears any step-two error before showing step one, so a later return to step two shows no
     * stale message.
     */
    fun resetToFirstStep() {
        loginStep2Presenter.hideError()
        viewState.showStep1()
    }

    fun finishAuthorization() {
        authorizationManager.checkAuthorization()
        authorizationManager.initialize(router, pinCodeHelper)
    }

    private fun updateView() {
        viewState.showStep2(login)
    }

    /**
     * A stored credential fills the login field and is checked. If the account may authorize and a
     * password was stored, it goes straight to submitPassword; otherwise the default flow runs.
     * Example: a credential without a password for an AUTHORIZE account only shows step two, plus
     * an SMS request for a phone login.
     */
    private fun onCredentialRetrieved(data: CredentialData) {
        loginStep1Presenter.setLogin(data.login)
        checkAccount(data.login) { checkLoginResponse ->
            val password = data.password
            if (loginMode == LoginMode.AUTHORIZE && password != null) {
                submitPassword(password)
            } else {
                afterCheckAccountLambda(checkLoginResponse)
            }
        }
    }

    /**
     * A hint carries only a login, so it follows the same path as typed input.
     */
    private fun onCredentialHintRetrieved(hint: String) {
        loginStep1Presenter.setLogin(hint)
        checkAccountWithDefaultCallback(hint)
    }

    /**
     * Opens the keyboard only when the smart-lock request failed and step one reports that a login
     * was already sent.
     */
    private fun onRequestComplete(isSuccess: Boolean) {
        if (!isSuccess && loginStep1Presenter.isLoginSent) {
            loginStep1Presenter.viewState.showKeyboard()
        }
    }
}
