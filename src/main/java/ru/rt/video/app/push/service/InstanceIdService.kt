/*
 * Keeps the push token current when Firebase refreshes it. onCreate fills the service's fields
 * from the push component. onTokenRefresh then saves the token and hands it to the messaging
 * interactor, or keeps it for later if the push setup isn't marked injected yet. It also passes
 * the token to AppsFlyer.
 */
package ru.rt.video.app.push.service

import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

import dagger.Lazy

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor
import ru.rt.video.app.push.di.PushComponent

import timber.log.Timber

class InstanceIdService : FirebaseInstanceIdService() {

    lateinit var firebaseInteractor: Lazy<IFirebaseCloudMessagingInteractor>

    lateinit var preference: IPushPrefs

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        val token = FirebaseInstanceId.getInstance().token
        Timber.d("onTokenRefresh $token")
        // The last push id is stored even when the token is null.
        preference.setLastPushId(token)
        if (token != null) {
            // Before injection the interactor isn't used; the token is saved in preferences
            // instead.
            if (preference.isInjected) {
                firebaseInteractor.get().processToken(token)
            } else {
                preference.setPushToken(token)
            }
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before onTokenRefresh, which reads the lateinit fields.
        CompatInjectionManager.getInstance()
            .findComponent<PushComponent>().injectInstanceIdService(this)
    }
}
