/*
 * Runs the app's startup sequence as one Rx chain and loads a device list kept in a shared holder.
 * initialize resolves service URLs, checks the session, loads profiles when none is stored,
 * reports launch analytics, refreshes the push token and clock, checks pending purchases and
 * schedules default EPG reminders. Each step runs only after the previous one succeeds. Any
 * failure is turned by toInitializationException into an InitializationException holding localized
 * texts and an ErrorType, except UnauthorizedSessionException and already converted errors, which
 * pass through unchanged. Most collaborators are dagger Lazy wrappers, so each is first obtained
 * when its step is reached.
 */
package com.tordaria.zabava.interactors.splash

import com.google.firebase.iid.FirebaseInstanceId
import com.tordaria.zabava.R
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.utils.ChineseDevicesHolder
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.timesync.TimeSyncController
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppLifecycleObserver
import ru.rt.video.app.analytic.events.AnalyticLaunchTypes
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.exception.CountryNotSupportedException
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.IResourceResolver

class SplashInteractor(
    private val discoverServerApi: DiscoverServicesApi,
    private val corePreferences: CorePreferences,
    private val remindersAlarmManager: IRemindersAlarmManager,
    private val resourceResolver: IResourceResolver,
    private val sessionInteractor: Lazy<ISessionInteractor>,
    private val billingInteractor: Lazy<IBillingInteractor>,
    private val remindersInteractor: Lazy<IRemindersInteractor>,
    private val analyticManager: Lazy<AnalyticManager>,
    private val appLifecycleObserver: Lazy<AppLifecycleObserver>,
    private val firebaseCloudMessagingInteractor: Lazy<IFirebaseCloudMessagingInteractor>,
    private val chineseDevicesHolder: ChineseDevicesHolder,
    private val timeSyncController: Lazy<TimeSyncController>,
    private val ratingService: RatingService,
    private val profileInteractor: IProfileInteractor,
    private val apiBalancer: IApiBalancer
) {
    /**
     * Chooses texts by error kind. An ApiException whose error code is 500 or higher gives
     * INTERNAL_SERVER_ERROR. CountryNotSupportedException gives COUNTRY_NOT_SUPPORTED with its own
     * second text. Anything else, including an ApiException with code 404, is reported as a bad
     * connection with the DEFAULT type.
     */
    private fun toInitializationException(e: Throwable): Throwable {
        var errorType = ErrorType.DEFAULT
        val message: String
        val additionalMessage: String
        when {
            e is ApiException && e.errorResponse.errorCode >= 500 -> {
                errorType = ErrorType.INTERNAL_SERVER_ERROR
                message = resourceResolver.getString(R.string.error_fragment_internal_server_error)
                additionalMessage = resourceResolver.getString(R.string.error_fragment_wait_more_or_try_message)
            }
            e is CountryNotSupportedException -> {
                errorType = ErrorType.COUNTRY_NOT_SUPPORTED
                message = resourceResolver.getString(R.string.error_fragment_country_not_supported)
                additionalMessage = resourceResolver.getString(R.string.error_fragment_country_not_supported_eng)
            }
            else -> {
                message = resourceResolver.getString(R.string.error_fragment_bad_internet_connection_message)
                additionalMessage = resourceResolver.getString(R.string.error_fragment_wait_more_or_try_message)
            }
        }
        return InitializationException(message, additionalMessage, errorType)
    }

    /**
     * firstStart picks FIRST_START or STARTING_AFTER_STANDBY, and a geolocation event is sent
     * after every launch event.
     */
    private fun reportLaunch(firstStart: Boolean) {
        analyticManager.get().sendAppStartedEvent(
            if (firstStart) {
                AnalyticLaunchTypes.FIRST_START
            } else {
                AnalyticLaunchTypes.STARTING_AFTER_STANDBY
            }
        )
        analyticManager.get().sendGeoLocationEvent()
    }

    /**
     * Only sends the geo-restriction event; the error itself keeps travelling down the chain.
     */
    private fun handleCountryNotSupported(e: Throwable) {
        if (e is CountryNotSupportedException) {
            analyticManager.get().sendGeoRestrictionEvent()
        }
    }

    /**
     * Returns the same instance as analyticManager.get(); initialize reads its corePreferences uid
     * to decide the launch type.
     */
    private fun getAnalyticManager(): AnalyticManager {
        return analyticManager.get()
    }

    /**
     * With an expired session, the current instance token is passed straight to processToken, and
     * a null token skips the call. Otherwise the messaging interactor is started.
     */
    private fun updateFcmToken() {
        if (corePreferences.hasExpiredSession()) {
            FirebaseInstanceId.getInstance().token?.let { firebaseCloudMessagingInteractor.get().processToken(it) }
        } else {
            firebaseCloudMessagingInteractor.get().start()
        }
    }

    fun initialize(): Completable {
        // The discover response only gates the chain: the later flatMap steps ignore its value and
        // start once it succeeds.
        return apiBalancer.discoverServices()
            .onErrorResumeNext { error: Throwable ->
                // Fall back to the last saved discover response unless the country is not supported
                val recentDiscoverServicesResponse = corePreferences.apiUrls.takeIf { it.hasValue() }?.value
                if (error !is CountryNotSupportedException && recentDiscoverServicesResponse != null) {
                    Single.just(recentDiscoverServicesResponse)
                } else {
                    // Without saved URLs, or for an unsupported country, the chain fails here.
                    // Because the error is already converted, the final handler passes it through
                    // unchanged.
                    Single.error(toInitializationException(error))
                }
            }
            .doOnSuccess { appLifecycleObserver.get().firstStart = true }
            .flatMap { sessionInteractor.get().checkSession() }
            .flatMap {
                // Profiles are loaded only when no profile id is stored. Both branches emit a
                // value, so the chain continues either way.
                if (corePreferences.getProfileId() == null) {
                    profileInteractor.loadProfiles()
                } else {
                    Single.just(Unit)
                }
            }
            .doOnSuccess { reportLaunch(getAnalyticManager().corePreferences.getUid().isNullOrEmpty()) }
            .doOnSuccess { ratingService.accept(AppRatingEvent.AppStarted) }
            .doOnSuccess {
                // Runs inside doOnSuccess, so an exception thrown here fails the chain and reaches
                // the error handling below.
                updateFcmToken()
                timeSyncController.get().syncTime()
            }
            .flatMap { billingInteractor.get().checkPendingPurchases() }
            .flatMap { remindersInteractor.get().getDefaultReminders(ContentType.EPG) }
            .doOnSuccess { remindersList: RemindersList -> remindersAlarmManager.setAlarms(remindersList.items) }
            .doOnError { handleCountryNotSupported(it) }
            .onErrorResumeNext { error ->
                return@onErrorResumeNext when (error) {
                    is InitializationException, is UnauthorizedSessionException -> Single.error(error)
                    else -> Single.error(toInitializationException(error))
                }
            }
            .ignoreElement()
    }

    /**
     * Loads the device list from the URL in the devicesListUrl resource. A failed request is
     * replaced by an empty list, so the Completable still completes and the holder is left empty.
     */
    fun fetchChineseDevices(): Completable {
        return discoverServerApi.getChineseDevices(resourceResolver.getStringById(R.string.devicesListUrl))
            .onErrorResumeNext { Single.just(emptyList()) }
            .doOnSuccess { chineseDevicesHolder.devices = it }
            .ignoreElement()
    }
}
