/*
 * Handles completion of a credential request. On success it publishes the credential as
 * CredentialData on credentialSubject, then true on successSubject. On failure, resolvable errors
 * other than SIGN_IN_REQUIRED open a system dialog with request code 5. Everything else is only
 * logged, and no false value is ever emitted.
 */
package com.tordaria.zabava.smartlock

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

class SmartLockRequestListener(
    private val manager: SmartLockManager
) : OnCompleteListener<CredentialRequestResponse> {

    override fun onComplete(it: Task<CredentialRequestResponse>) {
        if (it.isSuccessful) {
            val credential = it.result!!.credential
            manager.credentialSubject.onNext(
                CredentialData(
                    login = credential.id,
                    password = credential.password,
                    accountType = credential.accountType
                )
            )
            // Sent after the credential, so a successSubject subscriber can rely on
            // credentialSubject having fired first.
            manager.successSubject.onNext(true)
        } else {
            val e = it.exception
            if (e is ResolvableApiException) {
                // SIGN_IN_REQUIRED is deliberately left unresolved and falls through to the log;
                // every other resolvable code starts the dialog and returns early.
                when (e.statusCode) {
                    CommonStatusCodes.SIGN_IN_REQUIRED -> {
                        // Такую ошибку не разрешаем, только логируем
                    }
                    else -> {
                        // Пробуем разрешить ошибку через системный диалог
                        SmartLockManager.startResolution(
                            manager,
                            e,
                            5
                        )
                        return
                    }
                }
            }
            // Reached for non-resolvable exceptions, a null exception and SIGN_IN_REQUIRED.
            Timber.d(e, "request() failed")
        }
    }
}
