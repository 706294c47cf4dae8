/*
 * Profile-side settings store for session id and state, device id, selected profile, account name,
 * auth mode, menu items and flags such as auto-login, test user and personal account. reset,
 * clearSession and clearProfile are separate clear operations. setAuthMode and setProfileId accept
 * null.
 */
package ru.rt.video.app.profile.api.preferences

import ru.rt.video.app.networkdata.data.AuthMode
import ru.rt.video.app.networkdata.data.MenuItem

/**
 * getSessionId, getDeviceUid, isHelpEnabled and reset share their names and types with the members
 * in INetworkPrefs.
 */
interface IProfilePrefs {

    fun setAutoLogin(autoLogin: Boolean)

    fun setTestUser(testUser: Boolean)

    var accountName: String

    fun setAuthMode(authMode: AuthMode?)

    fun isProfileSelected(): Boolean

    val isHelpEnabled: Boolean

    fun setMenuItems(menuItems: List<MenuItem>)

    fun setProfileId(profileId: Int?)

    fun getSessionId(): String

    fun setSessionId(sessionId: String)

    fun getSessionState(): String

    fun setSessionState(sessionState: String)

    fun getDeviceUid(): String

    fun setDeviceUid(deviceUid: String)

    fun reset()

    fun clearSession()

    fun setDefaultMenuItem(menuItemId: Int)

    fun setPersonalAccount(isPersonalAccount: Boolean)

    fun clearProfile()
}
