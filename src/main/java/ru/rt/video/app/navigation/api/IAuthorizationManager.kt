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
	fun initialize(router: IRouter, pinCodeHelper: IPinCodeHelper)

	fun isAuthorized(): Boolean

	/**
	 * Shortcut that opens the media item details after authorization; changing this default
	 * changes every caller that omits the action.
	 */
	fun authorize(mediaItemId: Int) {
		authorize(mediaItemId, ActionAfterAuthorization.SHOW_MEDIA_ITEM_DETAILS_SCREEN)
	}

	fun authorize(mediaItemId: Int, action: ActionAfterAuthorization)

	fun authorize(mediaItemBundle: Bundle)

	fun authorize(compositeAsset: OfflineAsset)

	fun authorize(channel: Channel)

	/**
	 * Epg shortcut that defaults to SHOW_EPG_SCREEN; callers that want to add the Epg to a
	 * collection or to reminders must pass the action explicitly.
	 */
	fun authorize(epg: Epg) {
		authorize(epg, ActionAfterAuthorization.SHOW_EPG_SCREEN)
	}

	fun authorize(epg: Epg, action: ActionAfterAuthorization)

	fun authorize(media: MediaItemFullInfo)

	fun authorize(targetLink: TargetLink)

	fun showLoginScreen()

	fun showMainScreen()

	fun showMyCollectionScreen()

	fun showHistoryScreen()

	fun showReminderScreen()

	fun showPaymentsScreen()

	fun showPromoCodeScreen()

	fun showProfileScreen()

	fun showSettingsScreen()

	fun logout()

	fun hasPendingAction(): Boolean

	fun checkAuthorization()
}
