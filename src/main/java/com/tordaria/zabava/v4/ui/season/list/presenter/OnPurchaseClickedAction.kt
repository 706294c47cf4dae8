/*
 * Wraps a media item in a callback that, when run with an authorization manager, passes the item
 * to authorizeMediaItemInfo.
 */
package com.tordaria.zabava.v4.ui.season.list.presenter

import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class OnPurchaseClickedAction(
    private val mediaItemFullInfo: MediaItemFullInfo
) : Function1<IAuthorizationManager, Unit> {

  override fun invoke(manager: IAuthorizationManager) {
    manager.authorizeMediaItemInfo(mediaItemFullInfo)
  }
}
