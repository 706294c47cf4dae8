/*
 * Handles completion of a credential save. Success is only logged. A failure with a resolvable
 * exception opens a system dialog with request code 6. Any other failure is logged, and nothing is
 * published to the manager's subjects.
 */
package com.tordaria.zabava.smartlock

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

class SmartLockSaveListener(
    private val manager: SmartLockManager
) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        if (it.isSuccessful) {
            Timber.d("save: successful")
        } else {
            // Every failure is logged here first, so a resolvable one is also logged before its
            // dialog opens.
            Timber.d("save: failed ${it.exception}")
            val e = it.exception
            if (e is ResolvableApiException) {
                // Пытаемся решить проблему сохранения через системный диалог
                SmartLockManager.startResolution(
                    manager,
                    e,
                    6
                )
            } else {
                // Если проблема не решаема - логируем её
                Timber.d(e, "save failed")
            }
        }
    }
}
