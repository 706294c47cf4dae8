package ru.rt.video.app.help.api.preference

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

/**
 * Help preferences handed to HelpPresenter through HelpModule.
 */
interface IHelpPrefs {

    fun getPrefValueQ(): String

    fun getPrefValueR(): String

    fun getSupportEmail(): String

    fun getSupportPhone(): String

    fun isHelpEnabled(): Boolean

    fun getDiscoverServicesResponse2(): DiscoverServicesResponse
}
