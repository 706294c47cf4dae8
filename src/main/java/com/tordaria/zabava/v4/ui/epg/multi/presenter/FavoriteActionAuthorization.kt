/*
 * Function object that, given an authorization manager, asks it to authorize the presenter's
 * target link as read at invocation time.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import ru.rt.video.app.navigation.api.IAuthorizationManager

class FavoriteActionAuthorization(private val presenter: MultiEpgPresenter) : (IAuthorizationManager) -> Unit {
    override fun invoke(authorizationManager: IAuthorizationManager) {
        authorizationManager.authorizeTargetLink(presenter.targetLink)
    }
}
