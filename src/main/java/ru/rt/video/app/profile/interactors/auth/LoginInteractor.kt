/*
 * Handles sign-in, registration, logout and login-field checks by combining the remote API, the
 * session interactor and local profile preferences. A login string is first classified as email,
 * phone or activation number, and phone numbers are normalised to digits before they are sent to
 * the server. On a successful login the interactor stores account preferences, schedules reminders
 * and waits for the menu, in-app price and profile loads before sending analytics. Logout is
 * refused while purchase data is still waiting to sync, and the session is rechecked afterwards.
 */
package ru.rt.video.app.profile.interactors.auth

import android.text.TextUtils

import io.reactivex.Single
import io.reactivex.functions.Function3

import ru.rt.video.app.exception.PurchasesSyncException

import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.networkdata.data.CheckLoginResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SendSmsCodeRequest
import ru.rt.video.app.networkdata.data.SendSmsResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.UserSessionRequest
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginAction
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.RegExUtils

class LoginInteractor(
    private val api: IRemoteApi,
    private val preference: IProfilePrefs,
    private val sessionInteractor: ISessionInteractor,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val skuPriceInteractor: ISkuPriceInteractor,
    private val billingInteractor: IBillingInteractor,
    private val remindersInteractor: IRemindersInteractor,
    private val profileInteractor: IProfileInteractor,
    private val appsFlyerAnalyticManager: AppsFlyerAnalyticManager,
    private val analyticManager: AnalyticManager
) : ILoginInteractor {
    override val isAuthorized: Boolean
        get() = preference.isHelpEnabled

    /**
     * Both bounds are inclusive, so 6 and 50 characters pass while 5 and 51 fail.
     */
    override fun isValidPassword(password: String) = password.length in 6..50

    /**
     * Only a minimum length is checked; there is no upper limit and the characters are not
     * checked.
     */
    override fun isSmsCodeValid(code: String) = code.length >= 4

    override fun isPasswordEmpty(password: String) = password.isEmpty()

    /**
     * toList waits until the ticket stream completes before the purchase list is read. A non-empty
     * list turns the result into PurchasesSyncException, and checkSession is skipped.
     */
    override fun logout(): Single<Boolean> {
        return billingInteractor.observeTickets().toList().flatMap {
            if (billingInteractor.getPurchaseDataList().isEmpty()) {
                sessionInteractor.logout()
            } else {
                Single.error(PurchasesSyncException())
            }
        }.flatMap { sessionInteractor.checkSession() }
    }

    override fun login(loginName: String, password: String): Single<SessionResponse> {
        // The registration response is ignored, and only its success leads to the sign-in, which
        // is reported as a completed registration.
        return api.registerAccount(UserSessionRequest(getFormattedLogin(loginName), password, getLoginType(loginName)))
            .flatMap { loginWithAnalytics(loginName, password, AnalyticActions.COMPLETE_REGISTRATION, LoginMode.REGISTER) }
    }

    /**
     * Отправляет аналитику в залежимости от типа входа
     */
    override fun loginWithAnalytics(loginName: String, password: String, actions: AnalyticActions?, loginMode: LoginMode): Single<SessionResponse> {
        val type = getLoginType(loginName)
        // The session is opened with the formatted login, but a successful login stores the raw
        // loginName as the account name.
        return sessionInteractor.login(getFormattedLogin(loginName), password, type)
            .flatMap { response ->
                remindersInteractor.setupAlarms()
                // The stored session is cleared for every response, including one whose state is
                // not DEMO or NORMAL.
                preference.clearSession()
                if (response.correctSessionState in setOf(SessionState.DEMO, SessionState.NORMAL)) {
                    preference.setAutoLogin(true)
                    preference.accountName = loginName
                    remindersInteractor.setupReminders()
                    // The three results are ignored; zip only waits for all of them, and a failure
                    // in any one fails the whole login.
                    Single.zip(
                        menuLoadInteractor.checkMenuAvailable(),
                        skuPriceInteractor.isInappPriceAvailable(),
                        profileInteractor.loadProfiles(),
                        Function3 { _, _, _ ->
                            if (actions != null) {
                                // The AppsFlyer and geolocation events are sent only when an
                                // action is given, while the authorization event is sent on every
                                // successful login.
                                appsFlyerAnalyticManager.sendEvent(appsFlyerAnalyticManager.analyticEventHelper.createAuthSuccessEvent(actions))
                                analyticManager.sendGeoLocationEvent()
                            }
                            analyticManager.sendAuthorizationEvent(type, loginMode)
                            response
                        }
                    )
                } else {
                    Single.just(response)
                }
            }
    }

    override fun sendSmsCode(phoneNumber: String, action: SendSmsAction): Single<SendSmsResponse> {
        return api.sendSmsCode(SendSmsCodeRequest(getFormattedLogin(phoneNumber), action))
    }

    override fun checkLogin(loginName: String, actionType: ActionType, loginType: LoginType): Single<CheckLoginResponse> {
        // AUTH maps to LoginAction.AUTH whatever the login type is. Otherwise, EMAIL with ADD
        // gives ADD_EMAIL and EMAIL with any other action gives CHANGE_EMAIL; phones follow the
        // same pattern, and every other type gives ADD_LOGIN.
        val action = if (actionType == ActionType.AUTH) LoginAction.AUTH else when (loginType) {
            LoginType.EMAIL -> if (actionType == ActionType.ADD) LoginAction.ADD_EMAIL else LoginAction.CHANGE_EMAIL
            LoginType.PHONE -> if (actionType == ActionType.ADD) LoginAction.ADD_PHONE else LoginAction.CHANGE_PHONE
            else -> LoginAction.ADD_LOGIN
        }
        return api.checkLogin(getFormattedLogin(loginName), action)
    }

    override fun getLoginType(loginName: String): LoginType {
        // The checks run in order, so a digits-only string that matches a phone pattern is PHONE,
        // never ACTIVATION_NUMBER.
        return when {
            loginName.isEmail -> LoginType.EMAIL
            loginName.isPhone -> LoginType.PHONE
            loginName.isActivationNumber -> LoginType.ACTIVATION_NUMBER
            else -> LoginType.INVALID
        }
    }

    override fun isLoginValid(loginName: String): Boolean {
        // Only email and phone logins are accepted; activation numbers are rejected here even
        // though getLoginType recognises them.
        return if (loginName.isEmpty()) {
            false
        } else {
            when (getLoginType(loginName)) {
                LoginType.EMAIL, LoginType.PHONE -> true
                LoginType.ACTIVATION_NUMBER, LoginType.INVALID -> false
            }
        }
    }

    override fun isCodeValid(password: String): Boolean = RegExUtils.passwordRegex.matches(password)

    override fun getFormattedLogin(phoneNumber: String): String {
        return if (phoneNumber.isPhone) {
            // Every non-digit is removed and a leading 8 becomes 7, so a phone-matching "8 (912)
            // 345-67-89" becomes "79123456789". Input that is not a phone is returned as given.
            phoneNumber.replace("[^0-9]".toRegex(), "")
                .toCharArray()
                .also { chars -> if (chars[0] == '8') chars[0] = '7' }
                .let { String(it) }
        } else {
            phoneNumber
        }
    }

    private val String.isEmail: Boolean
        get() = RegExUtils.emailRegex.matches(toLowerCase())

    private val String.isActivationNumber: Boolean
        get() = isNotBlank() && TextUtils.isDigitsOnly(this)

    private val String.isPhone: Boolean
        get() = RegExUtils.phoneFormatRegex.matches(this) || RegExUtils.phoneRegex.matches(this)
}
