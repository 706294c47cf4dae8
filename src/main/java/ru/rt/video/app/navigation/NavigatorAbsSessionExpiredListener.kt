/*
 * Receives session expiry from the interceptor. When clearSession is true, it logs out through the
 * authorization manager first, then lets the navigator handle the code.
 */
package ru.rt.video.app.navigation

import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.navigation.api.IAuthorizationManager

class NavigatorAbsSessionExpiredListener(
    private val navigator: NavigatorAbs,
    private val authorizationManager: IAuthorizationManager
) : SessionIdInterceptor.SessionExpiredListener {

    override fun onSessionExpired(clearSession: Boolean, code: Int) {
        if (clearSession) authorizationManager.logout()
        navigator.handleSessionExpired(code)
    }
}
