/*
 * Reacts to the package-replaced broadcast for this app. Only when InjectHelper reports the
 * setting enabled does it inject preferences and config from the application component, log the
 * update and check whether the tutorial flag should be set.
 */
package com.tordaria.zabava.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.InjectHelper

import javax.inject.Inject

import ru.rt.video.app.utils.IConfigProvider

import timber.log.Timber

class UpdateAppReceiver : BroadcastReceiver() {

    @Inject lateinit var corePreferences: CorePreferences
    @Inject lateinit var configProvider: IConfigProvider

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action falls through and does nothing.
        if (intent?.action == "android.intent.action.MY_PACKAGE_REPLACED") {
            // Injection happens only inside this branch, so the lateinit fields stay uninitialised
            // otherwise and must not be read elsewhere.
            if (InjectHelper.isSettingEnabled()) {
                (context.applicationContext as CoreApplication).appComponent.inject(this)
                Timber.d("App got updated! App version = 111200")
                if (ArrayList<Int>().contains(111200)) {
                    corePreferences.needToShowTutorialPref.value = true
                }
            }
        }
    }
}
