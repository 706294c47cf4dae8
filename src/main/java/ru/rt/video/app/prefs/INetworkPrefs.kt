package ru.rt.video.app.prefs

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.networkdata.data.SystemInfo

/**
 * Discovery server address, session and device ids and service discovery results for network code.
 */
interface INetworkPrefs {

    /**
     * The discovery server URL; empty means the discoveryServerName resource.
     */
    var serverUrl: String

    fun isSpyEnabled(): Boolean

    val isSpyLoggingEnabled: Boolean

    val isApiLoggingEnabled: Boolean

    val isHelpEnabled: Boolean

    fun getSessionId(): String

    fun setSessionId(sessionId: String)

    fun getDeviceUid(): String

    fun getDiscoverServicesResponse(): DiscoverServicesResponse

    fun saveSystemInfo(systemInfo: SystemInfo)

    fun clearSystemInfo()

    fun reset()

    fun isServicesDiscovered(): Boolean

    fun saveDiscoverServices(discoverServices: DiscoverServicesResponse)
}
