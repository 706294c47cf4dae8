package ru.rt.video.app.navigation.api

import android.os.Bundle
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper

/**
 * Authorization manager intended for processing navigation events that are related to current
 * authorization state of the client.
 */
interface IAuthorizationManager {
	fun initialize(router: IRouter, pinCodeHelper: IPinCodeHelper?)

	fun isAuthorized(): Boolean

	/**
	 * Shortcut that opens the media item details after authorization; changing this default
	 * changes every caller that omits the action.
	 */
	fun authorizeMediaItemById(mediaItemId: Int) {
		authorizeWithAction(mediaItemId, ActionAfterAuthorization.SHOW_MEDIA_ITEM_DETAILS_SCREEN)
	}

	fun authorizeWithAction(mediaItemId: Int, action: ActionAfterAuthorization)

	/**
	 * Opens the service screen after authorization.
	 */
	fun authorizeService(serviceId: Int)

	fun authorizeWithBundle(mediaItemBundle: Bundle)

	fun authorizeOfflineAsset(compositeAsset: OfflineAsset)

	fun authorizeChannel(channel: Channel)

	/**
	 * The action defaults to SHOW_EPG_SCREEN; callers that want to add the Epg to a collection or
	 * to reminders must pass the action explicitly.
	 */
	fun authorizeEpgWithAction(epg: Epg?, action: ActionAfterAuthorization = ActionAfterAuthorization.SHOW_EPG_SCREEN)

	fun authorizeMediaItemInfo(media: MediaItemFullInfo)

	fun authorizeTargetLink(targetLink: TargetLink?)

	fun showMyCollectionScreen()

	fun showHistoryScreen()

	fun showReminderScreen()

	fun showProfileScreen()

	fun showSettingsScreen()

	fun showPromoCodeScreen()

	fun showPaymentsScreen()

	fun showServiceListScreen()

	/**
	 * Opens the purchase options over the screen shown after authorization.
	 */
	fun requestPurchaseOptions()

	/**
	 * Disposes the requests started by initialize.
	 */
	fun clear()

	fun logout()

	fun hasPendingAction(): Boolean

	fun checkAuthorization()
}
