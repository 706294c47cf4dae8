/*
 * Shared singleton listener for credential deletion; it only logs the exception when the task
 * fails, and nothing is reported to subscribers.
 */
package com.tordaria.zabava.smartlock

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

object SmartLockDeleteListener : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        if (!it.isSuccessful) {
            val e = it.exception
            Timber.e(e, "delete() failed")
        }
    }
}
