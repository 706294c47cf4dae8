package ru.rt.video.app.help.api.preference

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

/**
 * Help preferences handed to HelpPresenter through HelpModule.
 */
interface IHelpPrefs {

    fun getUid(): String

    fun getSessionToken(): String

    val supportEmail: String

    val supportPhone: String

    fun isHelpEnabled(): Boolean

    fun getDiscoverServicesResponse(): DiscoverServicesResponse
}
