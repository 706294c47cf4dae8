/*
 * Enumerates the screens the router can open, and is Serializable so a value can travel as
 * navigation data. The companion maps a server-side TargetLink.ScreenItem to one of these values,
 * falling back to ERROR.
 */
package ru.rt.video.app.navigation.api

import java.io.Serializable
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName

enum class Screens : Serializable {
	MEDIA_VIEW,
	FAQ,
	ERROR,
	MEDIA_ITEMS_LIST,
	CHANNEL,
	MEDIA_ITEM,
	SERVICE,
	SERVICES,
	LOGIN_TUTORIAL,
	MY_COLLECTION,
	MY,
	RECORDS,
	HISTORY,
	REMINDERS,
	PAYMENTS,
	PARENTAL_CONTROL,
	PROFILE_EDIT,
	PIN_CHANGE,
	PROFILE_CREATE,
	PURCHASE_OPTIONS,
	PURCHASE_INFO,
	AGE_LEVEL,
	SETTINGS,
	HELP,
	TERMS,
	SEARCH,
	SEARCH_RESULTS,
	VOD_CATALOG,
	LOGIN,
	BILLING_SCREEN,
	SEASON_LIST,
	SETTINGS_CHANGE,
	ACTIVATE_PROMO_CODE,
	MULTI_EPG,
	SWITCH_DEVICE,
	BUY_CHANNEL,
	DELETE_DEVICE,
	DOWNLOAD_OPTIONS,
	OFFLINE_MEDIA,
	SERVICE_DETAILS_COMPLEX_OPTIONS,
	QA_BUILD,
	QA_LOGS,
	QA_API_LOGS,
	QA_SPY_LOGS,
	QA_API_LOG,
	QA_DEVICE_INFO,
	QA_LOGIN,
	QA_TEST_BILLING,
	QA_NOTIFICATIONS,
	QA_PUSH_NOTIFICATIONS,
	TUTORIAL,
	WEB;

	companion object {
		/**
		 * Only eight TargetScreenName values have a screen here, and some map to a differently
		 * named screen: EDIT_PIN_CODE gives PIN_CHANGE, PROFILES gives PARENTAL_CONTROL and
		 * PAYMENT_HISTORY gives PAYMENTS. A null name or any other value yields ERROR, so a new
		 * screen name needs its own branch.
		 */
		fun fromScreenItem(targetLink: TargetLink.ScreenItem): Screens {
			if (targetLink.screenName == null) return ERROR
			return targetLink.screenName?.let { screenName ->
				when (screenName) {
					TargetScreenName.SETTINGS -> SETTINGS
					TargetScreenName.EDIT_PIN_CODE -> PIN_CHANGE
					TargetScreenName.PAYMENT_HISTORY -> PAYMENTS
					TargetScreenName.MY_COLLECTION -> MY_COLLECTION
					TargetScreenName.PROFILES -> PARENTAL_CONTROL
					TargetScreenName.SERVICES -> SERVICES
					TargetScreenName.SEARCH -> SEARCH
					TargetScreenName.MY -> MY
					else -> ERROR
				}
			} ?: ERROR
		}
	}
}
