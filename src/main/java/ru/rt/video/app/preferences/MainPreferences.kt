/*
 * Stores session, profile, billing, push, reminder and PIN state as typed wrappers over one
 * SharedPreferences, each under its own key, and exposes it through the domain and feature
 * preference interfaces. Most getters fall back to a default, such as an empty string, false,
 * ANONYMOUS or an empty collection, when nothing is stored. Clearing is nested: clearProfile drops
 * profile data; clearSession also drops login, account, auth and purchase data; reset also drops
 * session id and state, player settings and the personal-account flag; resetPreferences then drops
 * server URLs and the device id. Constructing any instance also reassigns the shared tvBitrate.
 */
package ru.rt.video.app.preferences

import android.content.SharedPreferences
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.billing.api.data.PurchaseData
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.domain.api.preference.IDomainPrefs
import ru.rt.video.app.domain.api.repositories.ISystemInfoRepository
import ru.rt.video.app.networkdata.data.AuthMode
import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.pincode.api.data.PinData
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.IInjectHelper
import ru.rt.video.app.utils.prefs.BooleanPreference
import ru.rt.video.app.utils.prefs.EnumPreference
import ru.rt.video.app.utils.prefs.ICleanablePreference
import ru.rt.video.app.utils.prefs.ObjectPreference
import ru.rt.video.app.utils.prefs.StringPreference

abstract class MainPreferences(sharedPreferences: SharedPreferences) : IBillingPrefs, IDomainPrefs, ISystemInfoRepository, IPinPrefs,
    IProfilePrefs, IPushPrefs, IReminderPrefs, IInjectHelper {

    companion object {
        /**
         * Shared by all instances and assigned only in the init block, so it holds the preference
         * of the most recently built instance and throws if read before any instance exists.
         */
        lateinit var tvBitrate: StringPreference
    }

    val apiUrls: ObjectPreference<DiscoverServicesResponse> =
        object : ObjectPreference<DiscoverServicesResponse>(sharedPreferences, "api_urls") {
            // Counts the URLs as present only when an object is stored and both its apiServerUrl
            // and imgServerUrl are non-empty; isInjected depends on this.
            override fun hasValue(): Boolean {
                if (super.hasValue() && getValue().apiServerUrl.isNotEmpty()) {
                    // the spy server url is read, but is not required to be non-empty
                    getValue().spyServerUrl
                    if ("=".isNotEmpty() && getValue().imgServerUrl.isNotEmpty()) {
                        return true
                    }
                }
                return false
            }
        }
    private val systemInfo =
        ObjectPreference<SystemInfo>(sharedPreferences, "system_info")
    private val deviceUid =
        ObjectPreference<String>(sharedPreferences, "device_uid")
    private val sessionId =
        ObjectPreference<String>(sharedPreferences, "session_id")
    private val sessionState =
        ObjectPreference<String>(sharedPreferences, "session_state")
    private val menuItems =
        ObjectPreference<ArrayList<MenuItem>>(sharedPreferences, "menu_items")
    private val defaultMenuItem =
        ObjectPreference<Int>(sharedPreferences, "default_menu_item")
    private val testUser =
        ObjectPreference<Boolean>(sharedPreferences, "is_test_user")
    private val loggedIn =
        ObjectPreference<Boolean>(sharedPreferences, "is_logged_in")
    val expiredSessionAccountName =
        ObjectPreference<String>(sharedPreferences, "expired_session_account_name")
    private val accountNamePref =
        ObjectPreference<String>(sharedPreferences, "account_name")
    /**
     * Insertion-ordered set of programmes, grown only by isEpgNotificationEnabled and emptied by
     * the clearing methods.
     */
    private var reminders =
        ObjectPreference<LinkedHashSet<Epg>>(sharedPreferences, "reminders")
    /**
     * Reminder times stored as an IntArray and converted to and from List<Int> by setReminderTimes
     * and getReminderTimes.
     */
    private var addedRemindersIds =
        ObjectPreference<IntArray>(sharedPreferences, "added_reminder_ids")
    val discoveryServerUrl =
        ObjectPreference<String>(sharedPreferences, "discovery_server_url")
    val profilePin =
        ObjectPreference<PinData>(sharedPreferences, "pin_data")

    /**
     * Written by savePrices and read by getPrices, and tried first when getPurchaseOptionKey looks
     * up a key.
     */
    private val tiersSkuPrices =
        ObjectPreference<HashMap<String, String>>(sharedPreferences, "cached_tiers_sku_prices")

    /**
     * Written by saveDescriptions and read by getDescriptions, and used as the second lookup in
     * getPurchaseOptionKey.
     */
    private val subsSkuPrices =
        ObjectPreference<HashMap<String, String>>(sharedPreferences, "cached_subs_sku_prices")

    val logHttpRequestBody =
        BooleanPreference(sharedPreferences, "log_http_request_body")

    private val spyLogging =
        BooleanPreference(sharedPreferences, "is_spy_logging_enabled", false)

    private val apiLogging =
        BooleanPreference(sharedPreferences, "is_api_logging_enabled", false)

    private val qaPushesLogging =
        BooleanPreference(sharedPreferences, "is_qa_pushes_logging_enabled", false)

    val tvPlayerAspectRatio =
        EnumPreference(sharedPreferences, "tv_player_aspect_ratio")

    val vodPlayerAspectRatio =
        EnumPreference(sharedPreferences, "vod_player_aspect_ratio")

    /**
     * Defaults to an empty string; setPushToken writes it and pushToken reads it.
     */
    private val untreatedPushToken =
        StringPreference(sharedPreferences, "untreated_push_token", "")

    /**
     * Defaults to true, and clearPushState puts it back to true.
     */
    var isOldToken =
        BooleanPreference(sharedPreferences, "is_old_token", true)
    val lastPushToken =
        StringPreference(sharedPreferences, "last_push_token")

    /**
     * Defaults to true, so isPushEnabled reports true until something stores false.
     */
    private val notificationsAllowed =
        BooleanPreference(sharedPreferences, "notifications_allowed", true)
    val isOfflineMode =
        BooleanPreference(sharedPreferences, "is_offline_mode", false)

    var soundMuteState =
        EnumPreference(sharedPreferences, "sound_mute_state")

    /**
     * Runs after the properties declared above it are initialised and before those below it.
     */
    init {
        tvBitrate = StringPreference(sharedPreferences, "tv_bitrate")
    }

    private val lastPushNotification =
        ObjectPreference<QaPushMessage>(sharedPreferences, "last_push_notification")

    val pushNotifications =
        ObjectPreference<ArrayList<QaPushMessage>>(sharedPreferences, "push_notifications")

    private val notConfirmedPurchases =
        ObjectPreference<ArrayList<PurchaseData>>(sharedPreferences, "not_confirmed_purchases_info")

    private val currentProfileId =
        ObjectPreference<Int>(sharedPreferences, "current_profile_id")

    private val authMode =
        ObjectPreference<String>(sharedPreferences, "auth_mode")

    private val isPersonalAccount =
        ObjectPreference<Boolean>(sharedPreferences, "is_personal_account")

    /**
     * Emits each message passed to saveQaPushMessage; as a PublishSubject it delivers only to
     * observers subscribed at that moment and replays nothing.
     */
    val qaPushSubject: PublishSubject<QaPushMessage> = PublishSubject.create()

    /**
     * Clears every given preference in argument order; the clearing methods below pass their key
     * sets through here.
     */
    protected fun clearPreferences(vararg objectPreferences: ICleanablePreference) {
        objectPreferences.forEach { it.clear() }
    }

    override fun clearPin() {
        profilePin.clear()
    }

    override val pinData: PinData?
        get() = profilePin.getValue()

    /**
     * After the session-level reset it also drops the discovery URL, the API URLs that isInjected
     * checks, and the device id.
     */
    fun resetPreferences() {
        reset()
        clearPreferences(discoveryServerUrl)
        clearPreferences(apiUrls)
        clearPreferences(deviceUid)
    }

    /**
     * Narrowest clearing scope: drops only the menu, reminder, PIN and current-profile entries,
     * leaving login, account and session data in place.
     */
    override fun clearProfile() {
        clearPreferences(
            menuItems,
            defaultMenuItem,
            reminders,
            addedRemindersIds,
            profilePin,
            currentProfileId
        )
    }

    override fun getReminderTimes(): List<Int> {
        return addedRemindersIds.getOrDefault(intArrayOf()).asList()
    }

    /**
     * Reflects the value written by setAutoLogin, and false when nothing is stored.
     */
    val isLoggedIn: Boolean
        get() = loggedIn.getOrDefault(false)

    override fun isProfileSelected(): Boolean {
        return isPersonalAccount.getOrDefault(false)
    }

    override fun isPushEnabled(): Boolean {
        return notificationsAllowed.getValue()
    }

    override val pushToken
        get() = untreatedPushToken.getValue()

    override fun clearPushState() {
        isOldToken.setValue(true)
    }


    override val isInjected: Boolean
        get() {
            return apiUrls.hasValue()
        }

    /**
     * When a profile is selected it returns the option's textAmount directly. Otherwise it looks
     * up the option's androidId in the tier prices, then in the subscription map, and falls back
     * to textAmount. For example, an androidId found only in the subscription map yields that
     * map's value.
     */
    override fun getPurchaseOptionKey(purchaseOption: PurchaseOption): String {
        if (isProfileSelected()) {
            return purchaseOption.textAmount
        }

        val prefix = tiersSkuPrices.getValue()?.get(purchaseOption.androidId)
            ?: subsSkuPrices.getValue()?.get(purchaseOption.androidId)
        return prefix ?: purchaseOption.textAmount
    }

    /**
     * Widest clearing scope short of resetPreferences: it clears everything clearSession does plus
     * the session id and state, both aspect ratios, the sound mute state and the personal-account
     * flag.
     */
    override fun reset() {
        clearPreferences(
            sessionId,
            sessionState,
            menuItems,
            defaultMenuItem,
            loggedIn,
            accountNamePref,
            reminders,
            addedRemindersIds,
            profilePin,
            currentProfileId,
            authMode,
            testUser,
            systemInfo,
            vodPlayerAspectRatio,
            tvPlayerAspectRatio,
            soundMuteState,
            notConfirmedPurchases,
            isPersonalAccount
        )
    }

    override fun setProfileId(profileId: Int?) {
        currentProfileId.setValue(profileId)
    }

    /**
     * Reads an empty string when no name is stored.
     */
    override var accountName: String
        get() = accountNamePref.getOrDefault("")!!
        set(value) = accountNamePref.setValue(value)

    /**
     * The list is copied into an ArrayList before it is stored.
     */
    override fun savePurchases(purchases: List<PurchaseData>) {
        notConfirmedPurchases.setValue(ArrayList(purchases))
    }

    override fun savePrices(prices: Map<String, String>) {
        tiersSkuPrices.setValue(HashMap(prices))
    }

    override fun setAuthMode(authMode: AuthMode?) {
        // A null mode is stored as ANONYMOUS, so getAuthMode returns the same name whether null
        // was passed or nothing was ever stored.
        this.authMode.setValue((authMode ?: AuthMode.ANONYMOUS).name)
    }

    fun saveSystemInfo(info: SystemInfo) {
        systemInfo.setValue(info)
    }

    /**
     * Reads the stored list, or a new empty one, appends the message and writes the list back
     * before emitting it. Because of this order, a subscriber that reads pushNotifications already
     * sees the new message.
     */
    override fun saveQaPushMessage(qaPushMessage: QaPushMessage) {
        pushNotifications.setValue(
            pushNotifications.getOrDefault(arrayListOf())
                .apply { add(qaPushMessage) }
        )
        qaPushSubject.onNext(qaPushMessage)
    }

    override fun setTestUser(testUser: Boolean) {
        this.testUser.setValue(testUser)
    }

    /**
     * Adds the programme to the stored reminder set and writes the set back. It returns the result
     * of LinkedHashSet.add: true when the programme was not yet in the set, false when an equal
     * one was already there.
     */
    override fun isEpgNotificationEnabled(epg: Epg): Boolean {
        return (reminders.getValue() ?: LinkedHashSet()).run {
            add(epg).also {
                reminders.setValue(this)
            }
        }
    }

    /**
     * Unlike reset, this keeps the session id and state, player and sound settings and the
     * personal-account flag.
     */
    override fun clearSession() {
        clearPreferences(
            menuItems,
            defaultMenuItem,
            loggedIn,
            accountNamePref,
            reminders,
            addedRemindersIds,
            profilePin,
            currentProfileId,
            authMode,
            testUser,
            systemInfo,
            notConfirmedPurchases
        )
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId.setValue(sessionId)
    }

    override fun setReminderTimes(ids: List<Int>) {
        addedRemindersIds.setValue(ids.toIntArray())
    }

    override fun saveDescriptions(prices: Map<String, String>) {
        subsSkuPrices.setValue(HashMap(prices))
    }

    override fun setAutoLogin(autoLogin: Boolean) {
        loggedIn.setValue(autoLogin)
    }

    override fun setDefaultMenuItem(menuItemId: Int) {
        defaultMenuItem.setValue(menuItemId)
    }

    override fun setSessionState(sessionState: String) {
        this.sessionState.setValue(sessionState)
    }

    override fun setMenuItems(items: List<MenuItem>) {
        this.menuItems.setValue(ArrayList(items))
    }

    override fun setPersonalAccount(isPersonalAccount: Boolean) {
        this.isPersonalAccount.setValue(isPersonalAccount)
    }

    override fun setDeviceUid(deviceUid: String) {
        this.deviceUid.setValue(deviceUid)
    }

    override fun setPushToken(token: String?) {
        untreatedPushToken.setValue(token)
    }

    override fun setLastPushId(lastPushId: String?) {
        lastPushToken.setValue(lastPushId)
    }

    /**
     * Follows the logged-in flag, so it is false until setAutoLogin(true) is stored.
     */
    override val isHelpEnabled: Boolean
        get() = isLoggedIn

    override fun getDeviceUid(): String = deviceUid.getOrDefault("")!!

    override fun getSessionId(): String = sessionId.getOrDefault("")!!

    /**
     * Reads UNAUTHORIZED's name when no state has been stored.
     */
    override fun getSessionState(): String = sessionState.getOrDefault(SessionState.UNAUTHORIZED.name)

    fun getProfileId(): Int? = currentProfileId.getValue()

    fun getAuthMode(): String = this.authMode.getOrDefault(AuthMode.ANONYMOUS.name)!!

    fun isTestUser(): Boolean = testUser.getOrDefault(false)!!

    val isSpyLoggingEnabled: Boolean
        get() = spyLogging.getValue()

    val isApiLoggingEnabled: Boolean
        get() = apiLogging.getValue()

    override val isQaPushesLoggingEnabled: Boolean
        get() = qaPushesLogging.getValue()

    /**
     * Encodes the stored flag as "1" for true, "0" for false and "-1" when nothing is stored.
     */
    val isTestUserDbgString: String
        get() = testUser.getValue().let {
            it?.let { if (it) "1" else "0" } ?: "-1"
        }

    /**
     * When nothing has been saved, this and the two getters below return new empty collections.
     */
    override fun getPrices(): Map<String, String> = tiersSkuPrices.getOrDefault(HashMap())!!

    override fun getDescriptions(): Map<String, String> = subsSkuPrices.getOrDefault(HashMap())!!

    override fun getPurchases(): List<PurchaseData> = notConfirmedPurchases.getOrDefault(arrayListOf())!!
}
