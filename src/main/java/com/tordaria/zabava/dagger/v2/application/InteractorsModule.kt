/*
 * Tells Dagger how to build the app's interactors from remote APIs, preferences, schedulers and
 * other graph objects. Each method either binds an implementation to its interface or calls a
 * constructor with its parameters, which Dagger resolves from the graph. Only TimeSyncController
 * is scoped @Singleton; every other provider runs again on each injection and returns a new
 * object. Because the module is an object with @JvmStatic methods, it needs no instance, and
 * Dagger calls the methods statically.
 */
package com.tordaria.zabava.dagger.v2.application

import android.net.ConnectivityManager
import com.tordaria.zabava.download.OfflineAssetSizeCalculator
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor
import com.tordaria.zabava.interactors.devices.DevicesInteractor
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.interactors.offer.OfferInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.OfflineInteractor
import com.tordaria.zabava.interactors.offline.download.DownloadController
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.interactors.splash.SplashInteractor
import com.tordaria.zabava.utils.ChineseDevicesHolder
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.Toaster
import com.tordaria.zabava.utils.timesync.TimeSyncController
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppLifecycleObserver
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.database.download.repository.IDownloadRepository
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.FileUtils
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object InteractorsModule {
    /**
     * Returns the injected concrete instance unchanged, so Dagger must be able to build
     * ContentAvailabilityInteractor itself. A request for IContentAvailabilityInteractor then
     * yields that class.
     */
    @Provides
    @JvmStatic
    fun provideContentAvailabilityInteractor(interactor: ContentAvailabilityInteractor): IContentAvailabilityInteractor {
        return interactor
    }

    @Provides
    @JvmStatic
    fun provideVodDictionariesInteractor(api: IRemoteApi): VodDictionariesInteractor {
        return VodDictionariesInteractor(api)
    }

    @Provides
    @JvmStatic
    fun provideMyCollectionInteractor(
        api: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): MyCollectionInteractor {
        return MyCollectionInteractor(api, memoryPolicyHelper, cacheManager)
    }

    /**
     * The call passes downloadRepository before fileUtils, the reverse of this parameter list. The
     * order inside the call is the one that must match OfflineInteractor's constructor.
     */
    @Provides
    @JvmStatic
    fun provideOfflineInteractor(
        fileUtils: FileUtils,
        downloadRepository: IDownloadRepository,
        rxSchedulersAbs: RxSchedulersAbs,
        downloadController: DownloadController,
        notificationManager: DownloadNotificationManager,
        offlineAssetsHelper: OfflineAssetsHelper,
        downloadErrorHandler: DownloadErrorHandler,
        offlineAssetSizeCalculator: OfflineAssetSizeCalculator,
        toaster: Toaster
    ): IOfflineInteractor {
        return OfflineInteractor(
            downloadRepository,
            fileUtils,
            rxSchedulersAbs,
            downloadController,
            notificationManager,
            offlineAssetsHelper,
            downloadErrorHandler,
            offlineAssetSizeCalculator,
            toaster
        )
    }

    @Provides
    @JvmStatic
    fun provideSystemSnapshotInteractor(
        api: IRemoteApi,
        loginInteractor: ILoginInteractor,
        connectivityManager: ConnectivityManager,
        corePreferences: CorePreferences
    ): SystemSnapshotInteractor {
        return SystemSnapshotInteractor(api, loginInteractor, connectivityManager, corePreferences)
    }

    /**
     * Dependencies wrapped in dagger.Lazy are not created while SplashInteractor is built. Each
     * one is created on its first get() and reused by that Lazy afterwards.
     */
    @Provides
    @JvmStatic
    fun provideSplashInteractor(
        discoverApi: DiscoverServicesApi,
        corePreferences: CorePreferences,
        remindersAlarmManager: IRemindersAlarmManager,
        resourceResolver: IResourceResolver,
        sessionInteractor: Lazy<ISessionInteractor>,
        billingInteractor: Lazy<IBillingInteractor>,
        remindersInteractor: Lazy<IRemindersInteractor>,
        analyticManager: Lazy<AnalyticManager>,
        appLifecycleObserver: Lazy<AppLifecycleObserver>,
        firebaseCloudMessagingInteractor: Lazy<IFirebaseCloudMessagingInteractor>,
        chineseDevicesHolder: ChineseDevicesHolder,
        timeSyncController: Lazy<TimeSyncController>,
        ratingService: RatingService,
        profileInteractor: IProfileInteractor,
        apiBalancer: IApiBalancer
    ): SplashInteractor {
        // Named arguments keep the mapping explicit; note that discoverApi is passed as
        // discoverServerApi.
        return SplashInteractor(
            discoverServerApi = discoverApi,
            corePreferences = corePreferences,
            remindersAlarmManager = remindersAlarmManager,
            resourceResolver = resourceResolver,
            sessionInteractor = sessionInteractor,
            billingInteractor = billingInteractor,
            remindersInteractor = remindersInteractor,
            analyticManager = analyticManager,
            appLifecycleObserver = appLifecycleObserver,
            firebaseCloudMessagingInteractor = firebaseCloudMessagingInteractor,
            chineseDevicesHolder = chineseDevicesHolder,
            timeSyncController = timeSyncController,
            ratingService = ratingService,
            profileInteractor = profileInteractor,
            apiBalancer = apiBalancer
        )
    }

    @Provides
    @JvmStatic
    @Singleton
    fun provideTimeSyncController(remoteApi: IRemoteApi, rxSchedulersAbs: RxSchedulersAbs): TimeSyncController {
        return TimeSyncController(remoteApi, rxSchedulersAbs)
    }

    /**
     * These four expression-bodied providers are unscoped and bind the concrete class as the
     * provided type. Each one wraps the same IRemoteApi dependency.
     */
    @Provides
    @JvmStatic
    fun provideChannelPreviewInteractor(api: IRemoteApi) = ChannelPreviewInteractor(api)

    @Provides
    @JvmStatic
    fun providePurchaseHistoryInteractor(api: IRemoteApi) = PurchaseHistoryInteractor(api)

    @Provides
    @JvmStatic
    fun provideDevicesInteractor(api: IRemoteApi) = DevicesInteractor(api)

    @Provides
    @JvmStatic
    fun provideOfferInteractor(api: IRemoteApi) = OfferInteractor(api)
}
