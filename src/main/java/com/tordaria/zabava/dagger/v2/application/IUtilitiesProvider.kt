/*
 * Declares, as read-only properties, the preference stores and utility objects that a component
 * exports for others to depend on. The preference interfaces are split by feature area, such as
 * analytics, billing, push, reminders, pin and profile, so a consumer depends only on the stores
 * it reads. DaggerRemindersDependenciesAggregator reads only resourceResolver, reminderPrefs,
 * networkPrefs and alarmManager from it. The interface says nothing about scope, so whether
 * repeated reads return the same object depends on the implementation.
 */
package com.tordaria.zabava.dagger.v2.application

import android.app.AlarmManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.fabric.FabricInitializer
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.FileUtils
import ru.rt.video.app.utils.IResourceResolver

/**
 * Provides data that requires modules from utils dir
 */
interface IUtilitiesProvider {
    val corePreferences: CorePreferences

    val errorMessageResolver: ErrorMessageResolver

    val resourceResolver: IResourceResolver

    val alarmManager: AlarmManager

    val analyticPrefs: IAnalyticPrefs

    val networkPrefs: INetworkPrefs

    val appRatingPrefs: IAppRatingPrefs

    val billingPrefs: IBillingPrefs

    val pushPrefs: IPushPrefs

    val reminderPrefs: IReminderPrefs

    val pinPrefs: IPinPrefs

    val profilePrefs: IProfilePrefs

    val offlineAssetsHelper: OfflineAssetsHelper

    val fileUtils: FileUtils

    val fabricInitializer: FabricInitializer
}
