/*
 * Callback that asks the authorization manager to authorize with the fragment's current EPG. If
 * epgData is null, null is passed on.
 */
package com.tordaria.zabava.v4.ui.epg.view

import ru.rt.video.app.navigation.api.IAuthorizationManager

class EpgAuthorizationAction(private val fragment: EpgFragment) : Function1<IAuthorizationManager, Unit> {
    override fun invoke(manager: IAuthorizationManager) {
        manager.authorizeEpgWithAction(fragment.epgData?.epg)
    }
}
