/*
 * Authorization callback that asks the given manager to authorize the presenter's current EPG,
 * with SHOW_EPG_SCREEN as the action after authorization.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import ru.rt.video.app.navigation.api.ActionAfterAuthorization
import ru.rt.video.app.navigation.api.IAuthorizationManager

class EpgPresenterOnFavoriteIconClicked1(private val presenter: EpgPresenter) : Function1<IAuthorizationManager, Unit> {
    override fun invoke(iAuthorizationManager: IAuthorizationManager) {
        // The epg argument is null when the presenter has no current EPG data.
        iAuthorizationManager.authorizeEpgWithAction(
                    presenter.currentEpgData?.epg,
                    ActionAfterAuthorization.SHOW_EPG_SCREEN
            )
    }
}
