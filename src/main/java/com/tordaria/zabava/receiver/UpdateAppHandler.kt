/*
 * Turns session errors into an upgrade prompt. checkAppVersion subscribes to the session error
 * stream and moves each item to the main scheduler. It shows a popup with the error's description
 * or a default upgrade message, targeting Google Play, plus a callback that shows a toast.
 */
package com.tordaria.zabava.receiver

import android.content.Context

import com.tordaria.zabava.R
import com.tordaria.zabava.utils.PopupManager

import io.reactivex.disposables.Disposable

import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.networkdata.data.mediaview.TargetGooglePlay
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.push.api.events.ISessionEvents
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class UpdateAppHandler(
    private val context: Context,
    private val popupManager: PopupManager,
    private val sessionInteractor: ISessionEvents,
    private val rxSchedulers: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver
) {

    /**
     * The caller owns the returned Disposable and must dispose it to stop listening; until then
     * every emitted error shows another popup.
     */
    fun checkAppVersion(): Disposable {
        // observeOn the main scheduler is needed because the popup and the toast are UI work.
        return sessionInteractor.getSessionErrors()
            .observeOn(rxSchedulers.mainScheduler())
            .subscribe { response ->
                val message = response.description ?: resourceResolver.getStringById(R.string.upgrade_dialog_message)
                // The message is the error's own description when present, otherwise the generic
                // upgrade string.
                showNeedUpgradeDialog(message)
            }
    }

    private fun showNeedUpgradeDialog(message: String) {
        popupManager.show(
            message,
            0,
            false,
            TargetGooglePlay(TargetLink.GooglePlay, resourceResolver.getStringById(R.string.update)),
            false,
            true
        ) {
            showToast(context, context.getString(R.string.problem_to_open_google_play))
        }
    }
}
