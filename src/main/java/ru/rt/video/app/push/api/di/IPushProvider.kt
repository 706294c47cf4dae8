/*
 * Contract for what the push module hands out: two notification managers and the Firebase
 * messaging interactor. PushModule binds all three to concrete classes.
 */
package ru.rt.video.app.push.api.di

import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor

interface IPushProvider {
    fun getResponseNotificationManager() : IResponseNotificationManager

    fun getPushNotificationManager(): IPushNotificationManager

    fun getFirebaseCloudMessagingInteractor(): IFirebaseCloudMessagingInteractor
}
