package ru.rt.video.app.prefs

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.networkdata.data.SystemInfo

/**
 * Server address, session and device ids and service discovery results for network code; serverUrl
 * is the only writable property.
 */
interface INetworkPrefs {

    var serverUrl: String

    val isSpyEnabled: Boolean

    val isHelpEnabled: Boolean

    fun getSessionId(): String

    fun getDeviceId(): String

    fun isNetworkOptionEnabled(): Boolean

    fun getDiscoverServicesResponse(): DiscoverServicesResponse

    fun saveSystemInfo(systemInfo: SystemInfo)

    fun clearSystemInfo()

    fun reset()

    fun isServicesDiscovered(): Boolean

    fun saveDiscoverServices(discoverServices: DiscoverServicesResponse)
}
