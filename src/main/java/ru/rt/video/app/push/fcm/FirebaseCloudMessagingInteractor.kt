/*
 * Stores a push token and uploads it through the remote API once both the token and the session id
 * are non-blank. processToken saves the token, then calls start. A successful upload empties the
 * stored token and clears push state, so later start calls are skipped until a new token arrives.
 */
package ru.rt.video.app.push.fcm

import io.reactivex.schedulers.Schedulers
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.PushToken
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor
import timber.log.Timber

class FirebaseCloudMessagingInteractor(
    private val mRemoteApi: IRemoteApi,
    private val mPushPrefs: IPushPrefs
) : IFirebaseCloudMessagingInteractor {

    private val hasSessionId: Boolean
        get() = mPushPrefs.getSessionId().isNotBlank()

    override fun start() {
        val token = mPushPrefs.pushToken

        if (token.isNullOrBlank() || !hasSessionId) {
            Timber.w("send push token skipped")
            return
        }

        // Runs on the io scheduler. An unsuccessful response never reaches the success handler, so
        // the token stays stored.
        mRemoteApi.pushFirebaseToken(PushToken(token))
            .subscribeOn(Schedulers.io())
            .filter { it.isSuccessful }
            .subscribe({
                mPushPrefs.setPushToken("")
                mPushPrefs.clearPushState()
                Timber.d("Push token refreshed")
            }, {
                Timber.w(it, "push token error ")
            })
    }

    override fun processToken(newToken: String?) {
        mPushPrefs.setPushToken(newToken)
        start()
    }
}
