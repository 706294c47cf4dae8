/*
 * Manages the server session for this device: creating a device-bound session, logging in with
 * credentials, checking a stored session at launch, and logging out. Each flow is an RxJava chain
 * that writes the session id and state to profile preferences, clears caches and, for DEMO or
 * NORMAL sessions, re-runs service discovery or sends a startup request. A need-upgrade error from
 * the startup request is pushed to a subject exposed by getSessionErrors, and the chain that sent
 * it never completes. checkSession either reuses the stored session or creates a new one, then
 * waits for both the menu check and in-app price availability.
 */
package ru.rt.video.app.profile.interactors.auth

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.AppParams
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.AuthMode
import ru.rt.video.app.networkdata.data.B2BAccountStatus
import ru.rt.video.app.networkdata.data.DeviceResponse
import ru.rt.video.app.networkdata.data.ErrorResponse
import ru.rt.video.app.networkdata.data.ItvDevicesRequest
import ru.rt.video.app.networkdata.data.ItvSessionRequest
import ru.rt.video.app.networkdata.data.Platform
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.StartupRequest
import ru.rt.video.app.networkdata.data.UserSessionRequest
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.CacheManager
import timber.log.Timber
import java.util.concurrent.Callable

class SessionInteractor(
    private val remoteApi: IRemoteApi,
    private val apiBalancer: IApiBalancer,
    private val context: Context,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val skuPriceInteractor: ISkuPriceInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val cacheManager: CacheManager,
    private val preference: IProfilePrefs,
    private val remindersInteractor: IRemindersInteractor
) : ISessionInteractor {

    /**
     * PublishSubject, so a subscriber only receives upgrade errors emitted after it subscribes;
     * getSessionErrors hides it so callers cannot push into it.
     */
    private val appUpgradeNeedSubject = PublishSubject.create<ErrorResponse>()

    private fun isAppUpgradeNeedError(exception: ApiException) =
            exception.errorResponse.errorCode == ErrorResponse.ERROR_CODE_NEED_UPGRADE

    private fun isDemoOrNormalState(state: SessionState): Boolean {
        return setOf(SessionState.DEMO, SessionState.NORMAL).contains(state)
    }

    override fun getSessionErrors(): Observable<ErrorResponse> = appUpgradeNeedSubject.hide()

    /**
     * doOnError sits before onErrorResumeNext so it sees the original ApiException and publishes
     * it before the error is swallowed; any chain that includes this request hangs on a
     * need-upgrade error, while other errors still propagate.
     */
    private fun startupRequest(): Single<ServerResponse> {
        return remoteApi.sendStartupRequest(
                StartupRequest(
                        AppParams.buildVersion,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        Platform.ANDROID.toString()
                ))
                .doOnError { e ->
                    (e as? ApiException)?.let { apiException ->
                        if (isAppUpgradeNeedError(apiException)) {
                            appUpgradeNeedSubject.onNext(apiException.errorResponse)
                        }
                    }
                }
                .onErrorResumeNext { e: Throwable ->
                    when {
                        // the upgrade error is reported through the subject, the request itself never ends
                        e is ApiException && isAppUpgradeNeedError(e) -> Single.never<ServerResponse>()
                        else -> Single.error<ServerResponse>(e)
                    }
                }
    }

    /**
     * Local state is cleared only after the server deletes the sessions, so a failed delete leaves
     * everything intact; if discovery then fails, local state is already cleared but the Single
     * still errors. The delete response is emitted unchanged.
     */
    override fun logout(): Single<ServerResponse> {
        return remoteApi.deleteSessions()
            .doOnSuccess(Consumer<ServerResponse> {
                remindersInteractor.setupAlarms()
                preference.reset()
                cacheManager.clearAll()
            })
            .flatMap { result -> apiBalancer.discoverServices().map { result } }
    }

    /**
     * Cache is cleared and the new session id and state are stored before any follow-up request
     * runs. Only DEMO or NORMAL sessions go on to discovery, account settings and the startup
     * request; any other state emits the response at once. The original response is always the
     * emitted value.
     */
    override fun login(loginName: String, password: String, loginType: LoginType): Single<SessionResponse> {
        return remoteApi.createUserSession(UserSessionRequest(loginName, password, loginType))
                .doOnSuccess(Consumer<SessionResponse> { response ->
                    cacheManager.clearAll()
                    preference.setSessionId(response.sessionId)
                    preference.setSessionState(response.correctSessionState.name)
                })
                .flatMap { response ->
                    if (isDemoOrNormalState(response.correctSessionState)) {
                        // The discovery result is ignored; it only orders the account-settings
                        // call after discovery finishes.
                        apiBalancer.discoverServices()
                            .flatMap {
                                remoteApi.getAccountSettings()
                                    .doOnSuccess(Consumer<AccountSettings> { accountSettings ->
                                        preference.setAuthMode(accountSettings.authMode)
                                        // A missing personal-account flag is stored as false.
                                        preference.setPersonalAccount(accountSettings.isPersonalAccount ?: false)
                                    })
                            }
                            .map { response }
                    } else {
                        Single.just(response)
                    }
                }
                .flatMap { response ->
                    if (isDemoOrNormalState(response.correctSessionState)) {
                        // On a need-upgrade error this never emits, so login never completes;
                        // callers learn of it through getSessionErrors.
                        startupRequest().map { response }
                    } else {
                        Single.just(response)
                    }
                }
    }

    /**
     * An empty session id, or a stored RESTRICTED state, leads to a new ITV session; any other
     * stored state except UNAUTHORIZED refreshes the account settings of the existing session.
     */
    override fun checkSession(): Single<Boolean> {
        val accountSettingsSingle: Single<AccountSettings>? = when {
            preference.getSessionId().isNotEmpty() -> {
                when (preference.getSessionState()) {
                    SessionState.RESTRICTED.name -> {
                        // a restricted session is dropped and a new one is created below
                        preference.reset()
                        cacheManager.clearAll()
                        null
                    }
                    // Thrown while checkSession builds its chain, not as an error of the returned
                    // Single, so callers must catch it around the call itself.
                    SessionState.UNAUTHORIZED.name -> throw UnauthorizedSessionException()
                    else -> remoteApi.getAccountSettings()
                                .doOnSuccess(Consumer<AccountSettings> { accountSettings ->
                                    preference.setAuthMode(accountSettings.authMode)
                                    // SMS prefers phone and falls back to email, PASSWORD the
                                    // reverse; both enable auto-login even when both values are
                                    // null. ACTIVATION_CODE uses btbType and enables auto-login
                                    // only for an ACTIVE B2B status; ANONYMOUS clears the account
                                    // name; other modes give no id.
                                    val clientId: String? = when (accountSettings.authMode) {
                                        AuthMode.SMS -> {
                                            (accountSettings.phone ?: accountSettings.email).also {
                                                preference.setAutoLogin(true)
                                            }
                                        }
                                        AuthMode.PASSWORD -> {
                                            (accountSettings.email ?: accountSettings.phone).also {
                                                preference.setAutoLogin(true)
                                            }
                                        }
                                        AuthMode.ANONYMOUS -> {
                                            preference.setAutoLogin(false)
                                            preference.accountName = ""
                                            null
                                        }
                                        AuthMode.ACTIVATION_CODE -> {
                                            accountSettings.btbType.also {
                                                if (accountSettings.btbInfo?.status == B2BAccountStatus.ACTIVE) {
                                                    preference.setAutoLogin(true)
                                                } else {
                                                    preference.setAutoLogin(false)
                                                }
                                            }
                                        }
                                        else -> null
                                    }

                                    // The crash-report user id is set only when an id was found
                                    // and Fabric is initialized.
                                    clientId?.let {
                                        if (Fabric.isInitialized()) {
                                            Crashlytics.setUserIdentifier(clientId)
                                        }
                                    }
                                })
                }
            }
            else -> null
        }

        // Because ?: binds looser than a method call, the flatMap applies only to
        // createItvSession(); the account-settings branch emits settings without a startup
        // request.
        val sessionIdSingle: Single<out Any> = accountSettingsSingle ?: createItvSession()
                .flatMap<Any> { sessionResponse ->
                    if (isDemoOrNormalState(sessionResponse.correctSessionState)) {
                        startupRequest()
                    } else {
                        Single.just(sessionResponse)
                    }
                }

        // menu loading is never skipped here
        val skipMenuLoading = false
        // Both sources run; the result is the menu check value and the price value is dropped, but
        // an error from either fails the whole check.
        return Single
                .zip(
                        sessionIdSingle.flatMap {
                            if (skipMenuLoading) {
                                Single.just(true)
                            } else {
                                menuLoadInteractor.checkMenuAvailable()
                            }
                        },
                        skuPriceInteractor.isInappPriceAvailable(),
                        BiFunction<Boolean, Boolean, Boolean> { createSessionSuccess, _ ->
                            createSessionSuccess
                        })
    }

    /**
     * A device uid is generated and stored only when none is saved; the stored session id is
     * cleared once the chain is subscribed, so a failed creation leaves no stale id.
     */
    private fun createItvSession(): Single<SessionResponse> {
        val deviceUid = preference.getDeviceUid()
        val deviceUidSingle = if (deviceUid.isNullOrEmpty()) {
            remoteApi.generateUidDevice(
                    ItvDevicesRequest(
                            Build.MODEL,
                            Platform.ANDROID.toString(),
                            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                            AppParams.deviceType,
                            Build.BRAND,
                            deviceName(),
                            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    ))
                    .doOnSuccess(Consumer<DeviceResponse> { (uid) -> preference.setDeviceUid(uid) })
                    .map { (uid) -> uid }
        } else {
            Single.just(deviceUid)
        }

        return deviceUidSingle
                .doOnSubscribe(Consumer<Any> { preference.setSessionId("") })
                .flatMap { uid -> remoteApi.createItvSession(ItvSessionRequest(uid)) }
                .doOnSuccess(Consumer<SessionResponse> { response ->
                    Timber.d("Create session response: " + response.correctSessionState)
                    preference.setSessionId(response.sessionId)
                    preference.setSessionState(response.correctSessionState.name)

                    // The id and state are saved before this throw, which turns the Single into an
                    // error; the next checkSession then finds UNAUTHORIZED stored and throws at
                    // once.
                    if (response.correctSessionState == SessionState.UNAUTHORIZED) {
                        throw UnauthorizedSessionException()
                    }
                })
    }

    /**
     * Uses the system device name unless it is empty or just repeats the model. For example, with
     * an empty name, manufacturer "acme" and model "X1", the model does not start with the
     * manufacturer, giving "Acme X1"; with model "acme X1" it gives "Acme X1" from the model
     * alone. The prefix check is case-sensitive and capitalize changes only the first character.
     */
    private fun deviceName(): String {
        var deviceName = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: ""
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        if (deviceName == "" || deviceName == model) {
            // no user-given name, build one from manufacturer and model
            deviceName = if (model.startsWith(manufacturer)) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
        }
        return deviceName
    }

    /**
     * Both sources are subscribed and their values are ignored; the Completable completes only
     * after the startup request and the service clearing both succeed, so a need-upgrade error
     * keeps it from ever completing.
     */
    override fun onSessionStarted(): Completable {
        return Single.merge<Any>(
                startupRequest(),
                Single.fromCallable(Callable {
                    serviceInteractor.clearServices()
                })
        ).ignoreElements()
    }
}
