package ru.rt.video.app.analytic.prefs

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

interface IAnalyticPrefs {
    /**
     * SpyAnalyticsInteractor reads spyServerUrl from this response on every send.
     */
    fun getDiscoverServicesResponse(): DiscoverServicesResponse
    fun getSessionId(): String?
    val isLoggedIn: Boolean
    val accountName: String?
    fun getDeviceUid(): String?
    fun getProfileId(): Int?
    fun getAuthMode(): String
    fun getSessionState(): String
    fun isTestUser(): Boolean
    val isSpyEnabled: Boolean
    val isSpyLoggingEnabled: Boolean
    fun clearDiscoverServices()
}
