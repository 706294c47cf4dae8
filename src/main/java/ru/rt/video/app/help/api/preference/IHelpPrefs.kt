package ru.rt.video.app.help.api.preference

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

/**
 * Help preferences handed to HelpPresenter through HelpModule.
 */
interface IHelpPrefs {

    fun getDeviceUid(): String

    fun getSessionId(): String

    /**
     * The discovery server URL, shown as the server type.
     */
    val serverUrl: String

    val accountName: String

    val isHelpEnabled: Boolean

    fun getDiscoverServicesResponse(): DiscoverServicesResponse
}
