package com.tordaria.zabava.v4.utils

import android.content.Intent
import android.net.Uri

/**
 * Intents that open a mail app with the subject and text filled in.
 */
object EmailUtils {

    /** A mail to the given address. */
    @JvmStatic
    fun createEmailIntent(email: String, subject: String, body: String): Intent =
        createEmail(subject, body).apply { data = Uri.fromParts("mailto", email, null) }

    /** A mail without an address; the user picks the recipient. */
    @JvmStatic
    fun createEmail(subject: String, body: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
}
