/*
 * Supplies the app's utility objects through static factory functions: a few are built from a
 * Context, and most preference and system-info interfaces are served by the one CorePreferences
 * type via CorePreferences.requireInstance(). Some results feed others:
 * provideErrorMessageResolver takes the resolver and network prefs made here, and
 * provideOfflineAssetsHelper takes the FileUtils from provideFileUtils.
 */
package com.tordaria.zabava.dagger.v2.application

import android.app.AlarmManager
import android.content.Context

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.ResourceResolver
import com.tordaria.zabava.utils.fabric.FabricInitializer

import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.domain.api.preference.IDomainPrefs
import ru.rt.video.app.domain.api.repositories.ISystemInfoRepository
import ru.rt.video.app.glide.preference.IGlidePrefs
import ru.rt.video.app.pincode.api.preferences.IPinPrefs
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.FileUtils
import ru.rt.video.app.utils.IResourceResolver

object UtilitiesModule {

    @JvmStatic
    fun provideResourceResolver(context: Context): IResourceResolver =
        ResourceResolver(context)

    /**
     * This returns the concrete type. The later functions return the same call typed as a single
     * interface each, which compiles only because CorePreferences implements every one of those
     * interfaces.
     */
    @JvmStatic
    fun provideCorePreferences(): CorePreferences =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideNetworkPrefs(): INetworkPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideGlidePrefs(): IGlidePrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideAppRatingPrefs(): IAppRatingPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideFabricInitializer(context: Context): FabricInitializer =
        FabricInitializer(context)

    /**
     * Both arguments come from this module, so the resolver reads strings through ResourceResolver
     * and settings through CorePreferences.
     */
    @JvmStatic
    fun provideErrorMessageResolver(resolver: IResourceResolver, networkPrefs: INetworkPrefs): ErrorMessageResolver =
        ErrorMessageResolver(resolver, networkPrefs)

    /**
     * FileUtils is rooted at the app's private data directory, read from applicationInfo.dataDir.
     */
    @JvmStatic
    fun provideFileUtils(context: Context): FileUtils =
        FileUtils(context.applicationInfo.dataDir)

    /**
     * The return type is inferred as AlarmManager from the cast. A null result from
     * getSystemService makes the non-null cast throw.
     */
    @JvmStatic
    fun provideAlarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @JvmStatic
    fun provideOfflineAssetsHelper(context: Context, fileUtils: FileUtils) =
        OfflineAssetsHelper(context, fileUtils)

    @JvmStatic
    fun provideAnalyticPrefs(): IAnalyticPrefs =
        CorePreferences.requireInstance()

    /**
     * A repository interface is also served by the preferences instance, not by a separate class.
     */
    @JvmStatic
    fun provideSystemInfoRepository(): ISystemInfoRepository =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideDomainPrefs(): IDomainPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideBillingPrefs(): IBillingPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun providePinPrefs(): IPinPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun providePushPrefs(): IPushPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideReminderPrefs(): IReminderPrefs =
        CorePreferences.requireInstance()

    @JvmStatic
    fun provideProfilePrefs(): IProfilePrefs =
        CorePreferences.requireInstance()
}
