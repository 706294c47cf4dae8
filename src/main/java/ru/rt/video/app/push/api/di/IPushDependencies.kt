/*
 * Lists what the push module needs from its host application. Each getter returns one ready
 * collaborator: Android system services and the app context, JSON parsing, the remote API and Rx
 * schedulers, caching and configuration. It also supplies event sinks for billing, PIN code,
 * profile, profile settings and session changes. Nothing here builds objects, because the
 * implementer supplies every one of them.
 */
package ru.rt.video.app.push.api.di

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.PushNotificationCreator
import ru.rt.video.app.push.api.events.IBillingEvents
import ru.rt.video.app.push.api.events.IPinCodeEvents
import ru.rt.video.app.push.api.events.IProfileEvents
import ru.rt.video.app.push.api.events.IProfileSettingsEvents
import ru.rt.video.app.push.api.events.ISessionEvents
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * An interface to provide dependencies into the push component
 */
interface IPushDependencies {
    fun getGson(): Gson
    /**
     * Preferences holding the session id, push token and enable flags.
     */
    fun getPushPrefs(): IPushPrefs
    fun getPinCodeEvents(): IPinCodeEvents
    fun getRemoteApi(): IRemoteApi
    fun getNotificationManager(): NotificationManager
    fun getResourceResolver(): IResourceResolver
    fun getContext(): Context
    /**
     * LocalBroadcastManager delivers its broadcasts only within this app's process.
     */
    fun getLocalBroadcastManager(): LocalBroadcastManager
    fun getProfileEvents(): IProfileEvents
    fun getProfileSettingsEvents(): IProfileSettingsEvents
    fun getSessionEvents(): ISessionEvents
    fun getRxSchedulers(): RxSchedulersAbs
    fun getBillingEvents(): IBillingEvents
    fun getCacheManager(): CacheManager
    /**
     * Source of notification ids.
     */
    fun getPushNotificationCreator(): PushNotificationCreator
    fun getConfigProvider(): IConfigProvider
    fun getPackageManager(): PackageManager
    fun getApplicationInfo(): ApplicationInfo
    fun getEventsBroadcastManager(): IEventsBroadcastManager
}
