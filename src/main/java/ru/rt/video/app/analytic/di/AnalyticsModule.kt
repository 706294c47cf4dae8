/*
 * Dagger bindings for the analytics core: managers, helpers, event senders, the spy interactor and
 * its local storage. Events go from AnalyticManager to the "default" composite sender, whose
 * SpyEventsSender hands them to SpyAnalyticsInteractor. That interactor also uses ISpyApi from
 * AnalyticsApiModule, the repository and the "spyScheduler". AppsFlyerAnalyticManager instead uses
 * the "appsflyer" composite. The player helpers and AppLifecycleObserver share the singleton
 * AnalyticManager.
 */
package ru.rt.video.app.analytic.di

import android.content.Context
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton
import ru.rt.video.app.IpApiInteractor
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppLifecycleObserver
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.analytic.api.ISpyApi
import ru.rt.video.app.analytic.events.AnalyticEventHelper
import ru.rt.video.app.analytic.helpers.ISpyAnalyticsDispatcher
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper
import ru.rt.video.app.analytic.helpers.SpyAnalyticsDispatcher
import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor
import ru.rt.video.app.analytic.interactor.SpyAnalyticsInteractor
import ru.rt.video.app.analytic.log.LogSpyManager
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.analytic.repository.AnalyticsRepository
import ru.rt.video.app.analytic.repository.IAnalyticsRepository
import ru.rt.video.app.analytic.senders.AnalyticEventsSender
import ru.rt.video.app.analytic.senders.AppsFlyerEventsSender
import ru.rt.video.app.analytic.senders.CompositeEventsSender
import ru.rt.video.app.analytic.senders.FirebaseEventsSender
import ru.rt.video.app.analytic.senders.LoggingEventsSender
import ru.rt.video.app.analytic.senders.SpyEventsSender
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object AnalyticsModule {

    @JvmStatic
    @Provides
    @Reusable
    @Named("spyScheduler")
    fun provideSingleScheduler(): Scheduler = Schedulers.single()

    /**
     * Gets the "default" sender, so its events reach the logging, spy and Firebase senders.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAnalyticManager(
        @Named("default") analyticEventsSender: AnalyticEventsSender,
        analyticEventHelper: AnalyticEventHelper,
        corePreferences: IAnalyticPrefs,
        rxSchedulersAbs: RxSchedulersAbs
    ): AnalyticManager {
        return AnalyticManager(analyticEventsSender, analyticEventHelper, corePreferences, rxSchedulersAbs)
    }

    @Singleton
    @JvmStatic
    @Provides
    fun provideAppLifecycleObserver(
        analyticManager: AnalyticManager,
        corePreferences: IAnalyticPrefs
    ): AppLifecycleObserver {
        return AppLifecycleObserver(analyticManager, corePreferences)
    }

    /**
     * Takes the "appsflyer" sender, which has no spy or Firebase sender, so these events skip
     * those.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAppsFlyerAnalyticManager(
        analyticEventHelper: AnalyticEventHelper,
        rxSchedulersAbs: RxSchedulersAbs,
        @Named("appsflyer") eventsSender: AnalyticEventsSender
    ): AppsFlyerAnalyticManager {
        return AppsFlyerAnalyticManager(eventsSender, rxSchedulersAbs, analyticEventHelper)
    }

    @JvmStatic

    @Provides
    @Singleton
    fun provideAnalyticEventHelper(
        ipApiInteractor: IpApiInteractor,
        systemInfoLoader: SystemInfoLoader,
        corePreferences: IAnalyticPrefs,
        connectivityManager: ConnectivityManager,
        appSignatureInspector: IAppSignatureInspector,
        configProvider: IConfigProvider,
        resourceResolver: IResourceResolver
    ): AnalyticEventHelper {
        return AnalyticEventHelper(
            ipApiInteractor,
            systemInfoLoader,
            corePreferences,
            connectivityManager,
            appSignatureInspector,
            configProvider,
            resourceResolver
        )
    }

    @JvmStatic
    @Provides
    @Reusable
    fun provideSpyAnalyticsDispatcher(context: Context): ISpyAnalyticsDispatcher {
        return SpyAnalyticsDispatcher(context)
    }

    @Singleton
    @JvmStatic
    @Provides
    fun provideMediaPlayerAnalyticsHelper(
        analyticManager: AnalyticManager,
        rxSchedulersAbs: RxSchedulersAbs
    ): MediaPlayerAnalyticsHelper {
        return MediaPlayerAnalyticsHelper(analyticManager, rxSchedulersAbs)
    }

    /**
     * All interactor work is meant to share the single-thread "spyScheduler" from
     * provideSingleScheduler. It must use the same qualifier name as that binding, or Dagger fails
     * to resolve it.
     */
    @JvmStatic

    @Provides
    @Singleton
    fun provideSpyAnalyticsInteractor(
        analyticsRepository: IAnalyticsRepository,
        analyticsPrefs: IAnalyticPrefs,
        rxSchedulers: RxSchedulersAbs,
        spyApi: ISpyApi,
        spyAnalyticsDispatcher: ISpyAnalyticsDispatcher,
        @Named("spyScheduler") spyScheduler: Scheduler
    ): ISpyAnalyticsInteractor =
        SpyAnalyticsInteractor(
            analyticsRepository,
            analyticsPrefs,
            rxSchedulers,
            spyApi,
            spyAnalyticsDispatcher,
            spyScheduler
        )

    /**
     * The bitmap pool size is read once, when this singleton is first built.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideLogSpyManager(
        memoryManager: MemoryManager
    ): LogSpyManager {
        return LogSpyManager(memoryManager.getBitmapPoolSize())
    }

    @Reusable
    @JvmStatic
    @Provides
    @Named("default")
    fun provideAnalyticEventsSender(
        context: Context,
        spyAnalyticsInteractor: ISpyAnalyticsInteractor,
        configProvider: IConfigProvider
    ): AnalyticEventsSender {
        return CompositeEventsSender(
            listOf(
                LoggingEventsSender(),
                SpyEventsSender(spyAnalyticsInteractor),
                FirebaseEventsSender(context)
            )
        )
    }

    /**
     * A separate named binding, so AppsFlyer events never go through SpyEventsSender.
     */
    @Reusable
    @JvmStatic
    @Provides
    @Named("appsflyer")
    fun provideAppsFlyerEventsSender(
        context: Context,
        configProvider: IConfigProvider
    ): AnalyticEventsSender {
        return CompositeEventsSender(
            listOf(
                LoggingEventsSender(),
                AppsFlyerEventsSender(context)
            )
        )
    }

    @JvmStatic

    @Provides
    @Singleton
    fun provideTvPlayerAnalyticsHelper(
        analyticManager: AnalyticManager,
        rxSchedulersAbs: RxSchedulersAbs
    ): TvPlayerAnalyticsHelper {
        return TvPlayerAnalyticsHelper(analyticManager, rxSchedulersAbs)
    }

    /**
     * Data is stored in the private "preferences_analytic" file. Renaming the file would lose any
     * events or state already saved under the old name.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAnalyticsRepository(context: Context): IAnalyticsRepository {
        return AnalyticsRepository(
            context
                .getApplicationContext()
                .getSharedPreferences("preferences_analytic", Context.MODE_PRIVATE)
        )
    }
}
