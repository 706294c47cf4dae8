/*
 * Application-wide bindings for the preferences manager, download controller and download
 * notifications, the two UI calculators, help preferences and the multi-EPG cache. Every provider
 * is @JvmStatic on an object module, so Dagger can call it without a module instance. Only the
 * cache is @Singleton; the other providers run again for every injection. Whether IHelpPrefs is
 * shared depends on MobilePreferences.getInstance() rather than on Dagger.
 */
package ru.rt.video.app.di.application

import android.app.NotificationManager
import android.content.Context

import com.tordaria.zabava.interactors.offline.download.DownloadController
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import com.tordaria.zabava.v4.download.MobileDownloadNotificationManager
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache
import com.tordaria.zabava.v4.utils.MobilePreferencesManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu
import ru.rt.video.app.help.api.preference.IHelpPrefs
import ru.rt.video.app.preference.MobilePreferences
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.registerInCacheManager

/**
 * Общий модуль для всего приложения
 */
@JvmSuppressWildcards
@Module
object AppModule {

    @Provides
    @JvmStatic
    fun providePreferencesManager(context: Context, connectionUtils: ConnectionUtils): MobilePreferencesManager {
        return MobilePreferencesManager.create(context, connectionUtils)
    }

    @Provides
    @JvmStatic
    fun provideDownloadController(context: Context): DownloadController {
        return DownloadController(context)
    }

    @Provides
    @JvmStatic
    fun provideDownloadNotificationManager(
        context: Context,
        notificationManager: NotificationManager,
        resourceResolver: IResourceResolver
    ): DownloadNotificationManager {
        // Binds the DownloadNotificationManager interface to the mobile implementation, built from
        // the system NotificationManager and the resource resolver.
        return MobileDownloadNotificationManager(context, notificationManager, resourceResolver)
    }

    @Provides
    @JvmStatic
    fun provideUiCalculator(resolver: IResourceResolver): UiCalculator {
        return UiCalculator(resolver)
    }

    /**
     * Uses the same resolver as UiCalculator but is a distinct type, so each consumer picks its
     * calculator by parameter type.
     */
    @Provides
    @JvmStatic
    fun provideUiCalculatorWithoutMenu(resolver: IResourceResolver): UiCalculatorWithoutMenu {
        return UiCalculatorWithoutMenu(resolver)
    }

    @Provides
    @JvmStatic
    fun provideHelpPrefs(): IHelpPrefs = MobilePreferences.getInstance()

    @Provides
    @JvmStatic
    @Singleton
    fun provideMultiEpgItemsCache(cacheManager: CacheManager): MultiEpgItemsCache {
        // With @Singleton, this builds and registers the cache once per component, and every
        // consumer receives that same result.
        return MultiEpgItemsCache().registerInCacheManager(cacheManager)
    }
}
