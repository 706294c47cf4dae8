/*
 * sendEvent turns the map into an Intent whose action is the event name and broadcasts it inside
 * the app. registerReceiver wraps an IEventsReceiver in a BroadcastReceiver filtered on that
 * action and rebuilds the map from the extras, so the event name must match exactly on both sides.
 */
package ru.rt.video.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.Serializable

/**
 * Events travel as local broadcasts: the event name is the intent action, the data its extras.
 */
class EventsBroadcastManager(private val localBroadcastManager: LocalBroadcastManager) : IEventsBroadcastManager {

    override fun sendEvent(event: String, data: Map<String, Serializable?>) {
        val intent = Intent(event)
        // Null values are put as extras too; the receiving side drops them.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun registerReceiver(event: String, receiver: IEventsReceiver) {
        localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val extras = intent.extras
                // Keys whose value reads back as null are left out, which lets the receiver get a
                // Map<String, Serializable>. An intent without extras gives an empty map.
                val data = extras?.keySet()
                    ?.mapNotNull { key -> (extras.getSerializable(key))?.let { key to it } }
                    ?.toMap()
                    .orEmpty()
                receiver.onEvent(data)
            }
        }, IntentFilter(event))
    }
}
