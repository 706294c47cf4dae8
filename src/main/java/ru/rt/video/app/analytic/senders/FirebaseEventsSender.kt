/*
 * Sender built on FirebaseAnalytics. It holds helpers that clean event names into Firebase-safe
 * form and copy an event's entries into a Bundle.
 */
package ru.rt.video.app.analytic.senders

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Completable

import kotlin.text.Regex

import ru.rt.video.app.analytic.events.AnalyticEvent

class FirebaseEventsSender(context: Context) : AnalyticEventsSender {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return Completable.fromAction {
        }
    }

    companion object {
        /**
         * Matches every character that is not a Latin or Cyrillic letter, digit or underscore.
         */
        private val disallowedCharsRegex: Regex = "[^A-Za-zа-яА-ЯёЁ0-9_]".toRegex()
        private fun String.normalizedFirebaseName(): String {
            // Spaces and newlines become underscores before the regex runs, since the regex would
            // otherwise strip them. For example, "Play movie\n!" becomes "Play_movie_".
            return replace(" ", "_")
                .replace("\n", "_")
                .replace(disallowedCharsRegex, "")
        }

        private fun AnalyticEvent.toBundle(): Bundle {
            return Bundle().apply {
                // Each key/value pair the event yields is stored as a string, and a repeated key
                // overwrites the earlier value.
                this@toBundle.forEach { (key, value) ->
                    putString(key, value)
                }
            }
        }
    }
}
