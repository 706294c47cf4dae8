/*
 * Holds an Android Context in a public JVM field and defines nothing else.
 */
package ru.rt.video.app.payment.api.utils

import android.content.Context

class BindBankCardDispatcher(@JvmField val context: Context)
