/*
 * Callback that receives the authorization manager and asks it to authorize with the stored item
 * id, then add that item to my collection.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import ru.rt.video.app.navigation.api.ActionAfterAuthorization
import ru.rt.video.app.navigation.api.IAuthorizationManager

class AddToCollectionAction(private val id: Int) : Function1<IAuthorizationManager, Unit> {
    override fun invoke(manager: IAuthorizationManager) {
        manager.authorizeWithAction(id, ActionAfterAuthorization.ADD_MEDIA_ITEM_TO_MY_COLLECTION)
    }
}
