package com.tordaria.zabava.v4.notification

import android.content.Intent
import com.google.gson.Gson

class FirebaseIntentHelper(val gson: Gson) {

    companion object {
        /**
         * All three extras must be present as strings. If any one is missing, the intent is not
         * treated as a push.
         */
        fun hasEventExtras(intent: Intent): Boolean {
            //We use google.message_id, event_code and event_type as a criteria for determining receiving push notifications from firebase
            return intent.getStringExtra("google.message_id") != null && intent.getStringExtra(
                "event_code"
            ) != null && intent.getStringExtra(
                "event_type"
            ) != null
        }
    }
}
