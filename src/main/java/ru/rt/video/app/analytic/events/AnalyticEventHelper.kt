/*
 * Builds analytics events for purchases, VOD and TV viewing, geolocation, app launch and exit, and
 * authorization, each returned as a Single that emits one AnalyticEvent. Every public builder
 * first loads system info, and the geo builders also load IP data; both loads turn failures into
 * an empty Optional, so the builders still emit an event with placeholder values. Shared fields
 * such as category, action, user value, uid, san, session id and UTC time come from small private
 * helpers that each return a key/value Pair. Missing values become "not_available" or "SKIP",
 * depending on the field.
 */
package ru.rt.video.app.analytic.events

import android.net.ConnectivityManager
import android.os.Build
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.rt.video.app.IpApiInteractor
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.analytic.R
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.networkdata.ipapi.IpData
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional
import ru.rt.video.app.utils.timesync.SyncedTime

class AnalyticEventHelper(
    private val ipApiInteractor: IpApiInteractor,
    private val systemInfoLoader: SystemInfoLoader,
    private val preference: IAnalyticPrefs,
    private val connectivityManager: ConnectivityManager,
    private val appSignatureInspector: IAppSignatureInspector,
    private val configProvider: IConfigProvider,
    private val resourceResolver: IResourceResolver,
) {
    /**
     * NOT_AVAILABLE fills fields whose source value is missing. SKIP is public, so code outside
     * this class can recognise fields that do not apply to an event.
     */
    companion object {
        private const val NOT_AVAILABLE = "not_available"
        private const val RESULT_SUCCESS = "Success"
        const val SKIP = "SKIP"
    }

    /**
     * Zips the finished purchase event with a separate getSystemInfo() result, which supplies the
     * san for af_param_1. The event from createPurchaseEvent is changed in place rather than
     * copied.
     */
    fun createAppsFlyerPurchaseEvent(action: AnalyticActions, event: PurchaseEvent): Single<AnalyticEvent> {
        return Single.zip(createPurchaseEvent(action, event), getSystemInfo(),
            { analyticEvent: AnalyticEvent, systemInfo: Optional<SystemInfo> -> Pair(analyticEvent, systemInfo) })
            .map { (analyticEvent: AnalyticEvent, systemInfo: Optional<SystemInfo>) ->
                // extends the purchase event with AppsFlyer parameters and passes the same event on
                analyticEvent.apply {
                    put("action", action.title)
                    // Unlike createPurchaseEvent, which leaves order_id out when it is null, this
                    // key is always present and falls back to "not_available".
                    put("af_order_id", event.orderId ?: NOT_AVAILABLE)
                    put("af_content_type", event.usageModel.toString())
                    put("af_quantity", "1")
                    put("af_revenue", event.purchaseCost.toString())
                    put("af_price", event.purchaseCost.toString())
                    put("af_revenue", event.purchaseCost.toString())
                    put("af_content", event.contentName)
                    put("af_content_id", event.contentId.toString())
                    put("af_currency", event.currency)
                    put("af_param_1", systemInfo.valueOrNull()?.san ?: NOT_AVAILABLE)
                }
            }
    }

    /**
     * The fixed fields are always present. The optional purchase fields that follow are added only
     * when they are non-null, so a missing value leaves the key absent instead of writing a
     * placeholder.
     */
    fun createPurchaseEvent(action: AnalyticActions, event: PurchaseEvent): Single<AnalyticEvent> {
        return getSystemInfo().map { systemInfo ->
            AnalyticEvent(
                utcTimeMillis(),
                category(AnalyticCategories.PURCHASE),
                action(action),
                label(event.label),
                userValue(AnalyticCategories.PURCHASE, action),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "purchase_period" to event.purchasePeriod.toString(),
                "usage_model" to event.usageModel.toString(),
                "pay_method" to event.payMethod,
                "purchase_cost" to event.purchaseCost.toString(),
            ).apply {
                event.purchaseResult?.let { put("purchase_result", it) }
                event.orderId?.let { put("order_id", it) }

                // trigger and purchase_full are written only for PURCHASE_INITIALIZATION. For any
                // other action they are dropped even when the PurchaseEvent carries them.
                if (action == AnalyticActions.PURCHASE_INITIALIZATION) {
                    event.trigger?.let { put("trigger", it) }
                    event.purchaseFull?.let { put("purchase_full", it) }
                }
                event.videoFormat?.let { put("video_format", it.toString()) }
            }
        }
    }

    /**
     * The label joins the event label and the VOD id with a comma, e.g. "Trailer" and 42 give
     * "Trailer, 42". Optional fields fall back to SKIP, and main_genre joins both parts of its
     * pair with a space.
     */
    fun createVodContentEvent(action: AnalyticActions, event: VodContentEvent): Single<AnalyticEvent> {
        return getSystemInfo().map { systemInfo ->
            AnalyticEvent(
                category(AnalyticCategories.WATCHING_VOD_CONTENT),
                action(action),
                label("${event.label}, ${event.vodId}"),
                userValue(AnalyticCategories.WATCHING_VOD_CONTENT, action),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "vod_id" to event.vodId.toString(),
                "content_type" to event.contentType.toString(),
                "status" to (event.status?.toString() ?: SKIP),
                "offset" to TimeUnit.MILLISECONDS.toSeconds(event.offset).toString(),
                "video_format" to (event.videoFormat?.toString() ?: SKIP),
                "main_genre" to (event.mainGenre?.let { "${it.first} ${it.second}" } ?: SKIP),
                "season" to when (event.season) {
                    // A season of 0 is treated the same as null and gives SKIP. Any other number,
                    // such as 3, is written as "3".
                    null, 0 -> SKIP
                    else -> event.season.toString()
                },
                "episode" to when (event.episode) {
                    null, 0 -> SKIP
                    else -> event.episode.toString()
                },
                "usage_model" to event.usageModel.toString(),
                utcTimeMillis(),
            )
        }
    }

    /**
     * Used for start/stop actions, where a null or zero offset is reported as SKIP. A missing
     * channel name becomes "not_available" and a missing genre becomes SKIP.
     */
    fun createTvContentStartStopEvent(action: AnalyticActions, event: TvContentEvent): Single<AnalyticEvent> {
        return getSystemInfo().map { systemInfo ->
            AnalyticEvent(
                category(AnalyticCategories.WATCHING_TV_CONTENT),
                action(action),
                label(event.label),
                userValue(AnalyticCategories.WATCHING_TV_CONTENT, action),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "watching_type" to event.watchingType.toString(),
                "start" to TimeUnit.MILLISECONDS.toSeconds(event.start).toString(),
                "offset" to when (val offset = event.offset) {
                    // A null or 0L offset gives SKIP. Otherwise it is truncated to seconds, e.g.
                    // 1500 ms gives "1".
                    null, 0L -> SKIP
                    else -> TimeUnit.MILLISECONDS.toSeconds(offset).toString()
                },
                "content_id" to event.contentId.toString(),
                "channel_id" to event.channelId.toString(),
                "tv_channel_name" to valueOrNA(event.tvChannelName),
                "content_genre" to valueOrSkip(event.contentGenre),
                "usage_model" to event.usageModel.toString(),
                utcTimeMillis(),
            )
        }
    }

    /**
     * Differs from the start/stop builder in how it handles offset: null gives "not_available" and
     * 0 is written as "0" rather than SKIP. It also adds status, which falls back to
     * "not_available".
     */
    fun createTvContentStatusEvent(action: AnalyticActions, event: TvContentEvent): Single<AnalyticEvent> {
        return getSystemInfo().map { systemInfo ->
            AnalyticEvent(
                category(AnalyticCategories.WATCHING_TV_CONTENT),
                action(action),
                label(event.label),
                userValue(AnalyticCategories.WATCHING_TV_CONTENT, action),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "watching_type" to event.watchingType.toString(),
                "status" to valueOrNA(event.status),
                "offset" to valueOrNA(event.offset) { TimeUnit.MILLISECONDS.toSeconds(it).toString() },
                "content_id" to event.contentId.toString(),
                "channel_id" to event.channelId.toString(),
                "tv_channel_name" to valueOrNA(event.tvChannelName),
                "content_genre" to valueOrSkip(event.contentGenre),
                "usage_model" to event.usageModel.toString(),
                utcTimeMillis(),
            )
        }
    }

    /**
     * The two sources are loaded in parallel and zipped. Each source already maps its own errors
     * to None, so the zip waits for both to emit and always gets a value. The label is the IP
     * service's country, client_ip comes from system info, and real_ip is the IP service's query
     * field.
     */
    fun createGeoRestrictionEvent(): Single<AnalyticEvent> {
        return Single.zip(
            getSystemInfo(),
            getIpData(),
            { systemInfo: Optional<SystemInfo>, ipData: Optional<IpData> ->
                Pair(systemInfo, ipData)
            }
        ).map { (systemInfo: Optional<SystemInfo>, ipData: Optional<IpData>) ->
            AnalyticEvent(
                category(AnalyticCategories.APP_LIFECYCLE),
                action(AnalyticActions.GEO_RESTRICTION),
                label(ipData.valueOrNull()?.country ?: NOT_AVAILABLE),
                userValue(AnalyticCategories.APP_LIFECYCLE, AnalyticActions.GEO_RESTRICTION),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "client_ip" to (systemInfo.valueOrNull()?.clientIp ?: NOT_AVAILABLE),
                "real_ip" to (ipData.valueOrNull()?.query ?: NOT_AVAILABLE),
            )
        }
    }

    /**
     * Combines the same two sources as the geo-restriction event. The label is the IP service's
     * city. The MRF and location fields come from system info, and each falls back to
     * "not_available" when system info is empty.
     */
    fun createGeoLocationEvent(): Single<AnalyticEvent> {
        return Single.zip(
            getSystemInfo(),
            getIpData(),
            { systemInfo: Optional<SystemInfo>, ipData: Optional<IpData> -> systemInfo to ipData }
        ).map { (systemInfo: Optional<SystemInfo>, ipData: Optional<IpData>) ->
            AnalyticEvent(
                utcTimeMillis(),
                category(AnalyticCategories.APP_LIFECYCLE),
                action(AnalyticActions.APP_LIFECYCLE_GEO),
                label(ipData.valueOrNull()?.city ?: NOT_AVAILABLE),
                userValue(AnalyticCategories.APP_LIFECYCLE, AnalyticActions.APP_LIFECYCLE_GEO),
                uid(),
                san(systemInfo.valueOrNull()),
                sessionId(),
                "home_mrf" to (systemInfo.valueOrNull()?.homeMrf ?: NOT_AVAILABLE),
                "current_mrf" to (systemInfo.valueOrNull()?.currentMrf ?: NOT_AVAILABLE),
                "home_location" to valueOrNA(systemInfo.valueOrNull()) { it.location.toString() },
                "home_sub_location" to valueOrNA(systemInfo.valueOrNull()) { it.subLocation.toString() },
                "cur_location" to valueOrNA(systemInfo.valueOrNull()) { it.curLocation.toString() },
                "cur_sub_location" to valueOrNA(systemInfo.valueOrNull()) { it.curSubLocation.toString() },
                "coordinates" to createCoordinatesString(ipData.valueOrNull()),
                "real_ip" to (systemInfo.valueOrNull()?.clientIp ?: NOT_AVAILABLE),
                "ip" to (ipData.valueOrNull()?.query ?: NOT_AVAILABLE),
            )
        }
    }

    /**
     * Carries only the shared fields, and the exit type's description serves as the label.
     */
    fun createAppClosedEvent(analyticExitTypes: AnalyticExitTypes) = getSystemInfo().map { systemInfo ->
        AnalyticEvent(
            utcTimeMillis(),
            category(AnalyticCategories.APP_LIFECYCLE),
            action(AnalyticActions.APP_LIFECYCLE_EXIT),
            label(analyticExitTypes.description),
            userValue(AnalyticCategories.APP_LIFECYCLE, AnalyticActions.APP_LIFECYCLE_EXIT),
            uid(),
            san(systemInfo.valueOrNull()),
            sessionId()
        )
    }

    /**
     * Adds device and build details to the shared fields. connection_type is "not_available" when
     * AnalyticConnectionType.fromNetworkInfo returns null for the active network. Auth mode,
     * session type, profile id and the test flag are read from preferences at the moment the
     * Single is mapped.
     */
    fun createAppStartedEvent(analyticLaunchTypes: AnalyticLaunchTypes) = getSystemInfo().map { systemInfo ->
        AnalyticEvent(
            category(AnalyticCategories.APP_LIFECYCLE),
            action(AnalyticActions.APP_LIFECYCLE_LAUNCH),
            label(analyticLaunchTypes.description),
            userValue(AnalyticCategories.APP_LIFECYCLE, AnalyticActions.APP_LIFECYCLE_LAUNCH),
            uid(),
            san(systemInfo.valueOrNull()),
            sessionId(),
            "manufacturer" to Build.MANUFACTURER,
            "platform" to "android",
            "os_version" to Build.VERSION.RELEASE,
            "device_model" to Build.DEVICE,
            "connection_type" to (AnalyticConnectionType
                .fromNetworkInfo(connectivityManager.activeNetworkInfo)?.toString() ?: NOT_AVAILABLE),
            "device_type" to getDeviceType(),
            "sw_version" to configProvider.versionName,
            "auth_mode" to preference.getAuthMode(),
            "session_type" to preference.getSessionType(),
            "valid_app_signature" to appSignatureInspector.isSignatureValid().toString(),
            profileId(),
            isTest(),
            utcTimeMillis(),
        )
    }

    /**
     * result is "Success" when errorMessage is null; otherwise it is the error message itself.
     * auth_mode is the LoginType enum name, and the label is the LoginMode enum name.
     */
    fun createAuthorizationEvent(
        loginType: LoginType,
        loginMode: LoginMode,
        errorMessage: String?
    ) = getSystemInfo().map { systemInfo ->
        AnalyticEvent(
            utcTimeMillis(),
            category(AnalyticCategories.APP_LIFECYCLE),
            action(AnalyticActions.AUTHORIZATION),
            label(loginMode.name),
            userValue(AnalyticCategories.APP_LIFECYCLE, AnalyticActions.AUTHORIZATION),
            uid(),
            san(systemInfo.valueOrNull()),
            sessionId(),
            authMode(loginType),
            eventResult(errorMessage),
            profileId(),
            isTest(),
        )
    }

    /**
     * Builds a minimal event with no category, label, user value or time. The san value appears
     * twice, under "san" and under "af_param_1", and both fall back to "not_available".
     */
    fun createAuthSuccessEvent(action: AnalyticActions) = getSystemInfo().map { systemInfo ->
        AnalyticEvent(
            action(action),
            san(systemInfo.valueOrNull()),
            uid(),
            sessionId(),
            "af_param_1" to (systemInfo.valueOrNull()?.san ?: NOT_AVAILABLE)
        )
    }

    // a failed request yields an empty value instead of an error
    private fun getSystemInfo(): Single<Optional<SystemInfo>> =
        systemInfoLoader.getSystemInfo()
            .map { it.toOptional() }
            .onErrorReturn { None }

    /**
     * Reads IP data from ipDataStore under the Unit key. As with system info, a failure emits None
     * instead of an error, so zipped builders do not fail when the IP lookup fails.
     */
    private fun getIpData(): Single<Optional<IpData>> =
        ipApiInteractor.ipDataStore[Unit]
            .map { it.toOptional() }
            .onErrorReturn { None }

    /**
     * Returns "not_available" both when the value is null and when the mapper returns null; by
     * default the mapper is toString. For example, valueOrNA(5000L) {
     * TimeUnit.MILLISECONDS.toSeconds(it).toString() } gives "5".
     */
    private fun <T> valueOrNA(value: T?, function: (T) -> String? = { it.toString() }): String =
        if (value == null) NOT_AVAILABLE else function(value) ?: NOT_AVAILABLE

    /**
     * Same rule as valueOrNA, but the fallback is SKIP.
     */
    private fun <T> valueOrSkip(value: T?, function: (T) -> String? = { it.toString() }): String =
        if (value == null) SKIP else function(value) ?: SKIP

    /**
     * These helpers each return a key/value Pair that the builders pass straight to AnalyticEvent.
     * Preference values are read on every call, so each event reflects the current stored uid,
     * session and profile.
     */
    private fun uid() = "uid" to (preference.getUid() ?: NOT_AVAILABLE)

    private fun sessionId() = "session_id" to (preference.getSessionId() ?: NOT_AVAILABLE)

    private fun profileId() = "profile_id" to (preference.getProfileId()?.toString() ?: NOT_AVAILABLE)

    private fun isTest() = "is_test" to preference.getIsTest().toString()

    private fun authMode(type: LoginType) = "auth_mode" to type.name

    private fun category(category: AnalyticCategories) = "category" to category.title

    private fun action(action: AnalyticActions) = "action" to action.title

    /**
     * The user value is derived from the category and action pair by AnalyticEvent.getUserValue,
     * not stored in this class.
     */
    private fun userValue(categories: AnalyticCategories, action: AnalyticActions) =
        "user_value" to AnalyticEvent.getUserValue(categories, action)

    private fun label(label: String) = "label" to label

    /**
     * The "utc" field comes from SyncedTime.syncedTimeMillis rather than from
     * System.currentTimeMillis.
     */
    private fun utcTimeMillis() = "utc" to SyncedTime.syncedTimeMillis.toString()

    private fun eventResult(result: String?) = "result" to (result ?: RESULT_SUCCESS)

    /**
     * Joins latitude and longitude with a comma and no space, e.g. lat 55.5 and lon 37.25 give
     * "55.5,37.25". An empty IP result gives "not_available".
     */
    private fun createCoordinatesString(ipData: IpData?) =
        if (ipData == null) NOT_AVAILABLE else "${ipData.lat},${ipData.lon}"

    private fun san(systemInfo: SystemInfo?) = "san" to (systemInfo?.san ?: NOT_AVAILABLE)

    /**
     * The TV flag is checked before the tablet flag, so a device with both resource booleans set
     * is reported as ANDROIDTV. A device with neither flag set is reported as NCMOBILEANDROID.
     */
    private fun getDeviceType() = if (resourceResolver.getBoolean(R.bool.is_tv)) {
        DeviceType.ANDROIDTV.name
    } else if (resourceResolver.getBoolean(R.bool.isTablet)) {
        DeviceType.NCTABLETANDROID.name
    } else {
        DeviceType.NCMOBILEANDROID.name
    }
}
