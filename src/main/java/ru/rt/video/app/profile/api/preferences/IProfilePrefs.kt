package ru.rt.video.app.profile.api.preferences

import ru.rt.video.app.networkdata.data.AuthMode
import ru.rt.video.app.networkdata.data.MenuItem

/**
 * getSessionId, getDeviceId, isHelpEnabled and reset share their names and types with the members
 * in INetworkPrefs.
 */
interface IProfilePrefs {

    fun setAutoLogin(autoLogin: Boolean)

    fun setLoggedIn(loggedIn: Boolean)

    var token: String

    fun setAuthMode(authMode: AuthMode)

    fun isProfileSelected(): Boolean

    val isHelpEnabled: Boolean

    var supportPhone: String

    fun setMenuItems(menuItems: List<MenuItem>)

    /**
     * The id is nullable, so null is a valid argument.
     */
    fun setProfileId(profileId: Int?)

    fun getSessionId(): String

    fun getDeviceId(): String

    fun reset()

    fun clearSession()

    fun setPhone(phone: String)

    fun setEmail(email: String)

    fun setAge(age: Int)

    fun setNotificationsEnabled(enabled: Boolean)

    fun clearProfile()
}
