/*
 * Validates login input and runs login, login checks, SMS sending and logout as RxJava Singles.
 * The two default methods only forward to the full forms with one argument fixed, so an
 * implementer supplies just the full forms.
 */
package ru.rt.video.app.profile.api.interactors.auth

import io.reactivex.Single
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.networkdata.data.CheckLoginResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SendSmsResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType

interface ILoginInteractor {

    /**
     * analyticAction may be null. loginDefault passes its mode through unchanged.
     */
    fun loginWithAnalytics(login: String, password: String, analyticAction: AnalyticActions?, mode: LoginMode): Single<SessionResponse>

    fun isLoginValid(login: String): Boolean

    val isAuthorized: Boolean

    /**
     * The password length rule: 6 to 50 characters.
     */
    fun isValidPassword(password: String): Boolean

    fun isPasswordEmpty(password: String): Boolean

    /**
     * The SMS code length rule: at least 4 characters.
     */
    fun isSmsCodeValid(code: String): Boolean

    fun login(login: String, password: String): Single<SessionResponse>

    fun checkLogin(login: String, action: ActionType, type: LoginType): Single<CheckLoginResponse>

    fun getFormattedLogin(login: String): String

    fun sendSmsCode(phone: String, action: SendSmsAction): Single<SendSmsResponse>

    /**
     * Ends the session (unless purchases wait to be confirmed) and starts a new anonymous one.
     */
    fun logout(): Single<Boolean>

    fun getLoginType(login: String): LoginType

    fun isCodeValid(code: String): Boolean

    /**
     * Fixes the analytic action to COMPLETE_LOGIN. Call loginWithAnalytics directly for another
     * action or for null.
     */
    fun loginDefault(login: String, password: String, mode: LoginMode): Single<SessionResponse> =
        loginWithAnalytics(login, password, AnalyticActions.COMPLETE_LOGIN, mode)

    /**
     * Takes the type from getLoginType on the same login string, so the type always matches what
     * that method returns for it.
     */
    fun checkLoginDefault(login: String, action: ActionType): Single<CheckLoginResponse> =
        checkLogin(login, action, getLoginType(login))

    /**
     * Empty companion, which lets extension functions be declared on ILoginInteractor.Companion.
     */
    companion object
}
