/*
 * Application preferences on top of MainPreferences, kept in one SharedPreferences file and
 * exposed through the analytic, rating, Glide and network interfaces. Interface methods delegate
 * to typed preference wrappers declared here or inherited, with the rating methods mapped onto the
 * counters and flags below. The companion holds one process-wide instance that initialize must
 * create before requireInstance is called. reset and clearSession extend the inherited clearing to
 * the stored offline positions.
 */
package com.tordaria.zabava.utils

import android.content.Context
import android.content.SharedPreferences
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.glide.preference.IGlidePrefs
import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.preferences.MainPreferences
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.prefs.BooleanPreference
import ru.rt.video.app.utils.prefs.IntegerPreference
import ru.rt.video.app.utils.prefs.LongPreference
import ru.rt.video.app.utils.prefs.ObjectPreference

open class CorePreferences(sharedPreferences: SharedPreferences) : MainPreferences(sharedPreferences), IAnalyticPrefs, IAppRatingPrefs, IGlidePrefs, INetworkPrefs {

    /**
     * Cleared by both reset and clearSession below.
     */
    val notSentOfflinePositions = ObjectPreference<ArrayList<MediaPositionRequest>>(sharedPreferences, "not_sent_offline_positions")

    val needToShowTutorialPref = BooleanPreference(sharedPreferences, "needToShowTutorial", false)

    val lastLogin = ObjectPreference<String>(sharedPreferences, "last_login")

    private val openedAppCount = IntegerPreference(sharedPreferences, "user_opened_app_count", 0)

    private val watchedContentCount = IntegerPreference(sharedPreferences, "user_watched_content_count", 0)

    private val firstTimeLaunchMillis = LongPreference(sharedPreferences, "user_first_time_launch_millis")

    private val submittedPreference = BooleanPreference(sharedPreferences, "user_submitted_preference", false)

    private val lastRatingTime = LongPreference(sharedPreferences, "user_last_rating_time")

    /**
     * Reports the submitted flag, which resetRating sets to true and nothing here sets back.
     */
    override fun isRatingEnabled(): Boolean {
        return submittedPreference.getValue()
    }

    /**
     * Rating state is stored in the watched-content counter, and the rating counter below in the
     * opened-app counter.
     */
    override fun getRatingState(): Int {
        return watchedContentCount.getValue()
    }

    override fun setRatingState(value: Int) {
        watchedContentCount.setValue(value)
    }

    override fun setRatingCounter(value: Int) {
        openedAppCount.setValue(value)
    }

    override fun getRatingCounter(): Int {
        return openedAppCount.getValue()
    }

    /**
     * Writes through the wrapper's own SharedPreferences and key with apply, which persists
     * asynchronously; the getter reads back with the wrapper's default.
     */
    override fun setLastRatingTime(value: Long) {
        lastRatingTime.preferences.edit().putLong(lastRatingTime.key, value).apply()
    }

    override fun getLastRatingTime(): Long {
        return lastRatingTime.preferences.getLong(lastRatingTime.key, lastRatingTime.defaultValue)
    }

    override fun resetRating() {
        submittedPreference.setValue(true)
    }

    /**
     * True once expiredSessionAccountName holds a non-empty name, as clearSystemInfo stores it.
     */
    fun hasExpiredSession() = (this.expiredSessionAccountName.getOrDefault("") as CharSequence).isNotEmpty()

    override fun saveDiscoverServices(newUrls: DiscoverServicesResponse) = apiUrls.setValue(newUrls)

    override fun getDiscoverServicesResponse(): DiscoverServicesResponse {
        // Falls back to a response of three empty strings when nothing is stored.
        return apiUrls.getOrDefault(DiscoverServicesResponse("", "", ""))!!
    }

    /**
     * The image server URL serves as the signature; empty before discovery.
     */
    override fun getGlideSignature() = apiUrls.getValue()?.imgServerUrl ?: ""

    /**
     * Mapped to the HTTP body logging flag.
     */
    override fun isSpyEnabled(): Boolean {
        return logHttpRequestBody.getValue()
    }

    override var serverUrl: String
        get() = discoveryServerUrl.getOrDefault("")!!
        set(value) = discoveryServerUrl.setValue(value)

    /**
     * The discovery server in use: the stored URL, else the discoveryServerName resource.
     */
    fun getDiscoveryServerName(resourceResolver: IResourceResolver): String =
        DiscoverServicesApi.resolveServerName(serverUrl, resourceResolver)

    /**
     * Discovery counts as done whenever any response is stored, whatever its contents.
     */
    override fun isServicesDiscovered(): Boolean {
        return apiUrls.hasValue()
    }

    override fun clearDiscoverServices() {
        clearPreferences(apiUrls)
    }

    override fun getSessionType(): String = getSessionState()

    override fun getUid(): String = getDeviceUid()

    override fun getIsTest(): Boolean = isTestUser()

    /**
     * Copies the current account name into expiredSessionAccountName, so hasExpiredSession turns
     * true when that name is non-empty.
     */
    override fun clearSystemInfo() {
        expiredSessionAccountName.setValue(accountName)
    }

    /**
     * Runs the inherited reset, then also drops the stored offline positions.
     */
    override fun reset() {
        super.reset()
        clearPreferences(notSentOfflinePositions)
    }

    override fun clearSession() {
        super.clearSession()
        clearPreferences(notSentOfflinePositions)
    }

    companion object {
        /**
         * Set only by initialize; requireInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var shadowedInstance: CorePreferences

        /**
         * Uses the application context; each call replaces the instance with a new one over the
         * private "preferences_core" file.
         */
        fun initialize(context: Context): CorePreferences {
            val sp = context.applicationContext.getSharedPreferences("preferences_core", Context.MODE_PRIVATE)
            shadowedInstance = CorePreferences(sp)
            return shadowedInstance
        }

        fun requireInstance(): CorePreferences {
            return shadowedInstance
        }
    }
}
