/*
 * Provider functions that bind the push interfaces to their implementations. The two notification
 * managers arrive already built and are returned as their interfaces. The Firebase interactor is
 * constructed here from the remote API and push preferences.
 */
package ru.rt.video.app.push.di

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor
import ru.rt.video.app.push.fcm.FirebaseCloudMessagingInteractor
import ru.rt.video.app.push.internal.PushNotificationManager
import ru.rt.video.app.push.internal.ResponseNotificationManager

@Suppress("unused")
object PushModule {
    @JvmStatic
    fun providePushNotificationManager(pushNotificationManager: PushNotificationManager) : IPushNotificationManager = pushNotificationManager

    /**
     * The parameter configProvider is the ResponseNotificationManager itself, and it is returned
     * unchanged.
     */
    @JvmStatic
    fun provideResponseNotificationManager(configProvider: ResponseNotificationManager) : IResponseNotificationManager = configProvider

    /**
     * Every call constructs a new FirebaseCloudMessagingInteractor instance.
     */
    @JvmStatic
    fun provideFirebaseCloudMessagingInteractor(api: IRemoteApi,preference: IPushPrefs) : IFirebaseCloudMessagingInteractor = FirebaseCloudMessagingInteractor(api, preference)
}
