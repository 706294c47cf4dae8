package com.tordaria.zabava.utils.timesync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.utils.CorePreferences

import javax.inject.Inject

import timber.log.Timber

/**
 * BroadcastReceiver that triggers time synchronization with the server
 * whenever a broadcast is received.
 */
class TimeChangedReceiver : BroadcastReceiver() {
    /**
     * Set by appComponent.inject() in onReceive; it stays uninitialized when onReceive returns
     * early, so it must not be read before that call.
     */
    @Inject lateinit var timeSyncController: TimeSyncController

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("${intent?.action} received, need to sync time")
        val application = context.applicationContext as CoreApplication
        // If there is no URLs in the preferences, without them we can't sync time, so we log this situation and exit
        if (!CorePreferences.initialize(application).isInjected) {
            Timber.d("Not able to sync time, without urls can't inject needed dependencies")
            return
        }
        // Injection happens only after the URL check, because the dependencies cannot be built
        // without URLs.
        application.appComponent.inject(this)
        timeSyncController.syncTime()
    }
}
