/*
 * Gives analytics code the discover-services response, session, account, device and profile
 * identifiers, auth and session types, and the spy and test flags.
 */
package ru.rt.video.app.analytic.prefs

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

interface IAnalyticPrefs {
    /**
     * SpyAnalyticsInteractor reads spyServerUrl from this response.
     */
    fun getDiscoverServicesResponse(): DiscoverServicesResponse
    fun getSessionId(): String?
    val isLoggedIn: Boolean
    val accountName: String?
    fun getDeviceUid(): String?
    fun getProfileId(): Int?
    fun isSpyEnabled(): Boolean
    fun clearDiscoverServices()
    fun getAuthMode(): String
    fun getSessionType(): String
    fun getUid(): String?
    fun getIsTest(): Boolean
    val isSpyLoggingEnabled: Boolean
}
