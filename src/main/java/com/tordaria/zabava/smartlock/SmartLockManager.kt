/*
 * Wraps the Play Services credentials client for one activity. request, save, delete and
 * disableAutoSignIn each start an asynchronous task and attach a completion listener. Request
 * results come back through SmartLockRequestListener on credentialSubject and successSubject.
 * Resolvable failures go through startResolution, which launches a system dialog on the activity
 * with a request code, so the activity receives the outcome.
 */
package com.tordaria.zabava.smartlock

import android.content.IntentSender

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class SmartLockManager(private val activity: FragmentActivity) {

    /**
     * The client is built with the save dialog forced on, so save() can prompt the user.
     */
    val credentialsClient: CredentialsClient = Credentials.getClient(
        activity,
        CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
    )

    /**
     * PublishSubject does not replay, so subscribe before calling request() or the emitted
     * credential is lost.
     */
    val credentialSubject = PublishSubject.create<CredentialData>()
    val stringSubject = PublishSubject.create<String>()
    val successSubject = PublishSubject.create<Boolean>()

    fun request() {
        // Asks for password-based credentials; the outcome is handled asynchronously by
        // SmartLockRequestListener.
        credentialsClient.request(CredentialRequest.Builder().setPasswordLoginSupported(true).build())
            .addOnCompleteListener(SmartLockRequestListener(this))
    }

    fun save(login: String, password: String) {
        credentialsClient.save(Credential.Builder(login).setPassword(password).build())
            .addOnCompleteListener(SmartLockSaveListener(this))
    }

    fun delete(login: String) {
        // Only the login id is set, which is enough to identify the stored credential to remove.
        credentialsClient.delete(Credential.Builder(login).build())
            .addOnCompleteListener(SmartLockDeleteListener)
    }

    fun disableAutoSignIn() {
        credentialsClient.disableAutoSignIn()
            .addOnCompleteListener { task -> Timber.d("disableAutoSignIn isSuccessful = ${task.isSuccessful}") }
    }

    companion object {
        fun startResolution(
            manager: SmartLockManager,
            e: ResolvableApiException,
            requestCode: Int
        ) {
            try {
                // Resolution uses the manager's activity, so the result arrives there with the
                // given request code (5 for request, 6 for save in the shown listeners).
                e.startResolutionForResult(manager.activity, requestCode)
            } catch (ex: IntentSender.SendIntentException) {
                Timber.d(ex, "startResolution failed")
            }
        }
    }
}
