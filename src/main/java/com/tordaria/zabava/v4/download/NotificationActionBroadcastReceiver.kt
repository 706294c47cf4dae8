/*
 * Handles taps on offline-download notifications. An open action that carries a serialized asset
 * is turned into an open-content intent and delivered right away. Any other intent first injects
 * dependencies, then looks up the asset by its integer id through the offline interactor and
 * passes the found asset and the action to the companion handler, which removes the asset on
 * cancel and re-adds it on retry. Injection happens only on that second path, so interactor and
 * rxSchedulersAbs stay uninitialized when an asset is opened.
 */
package com.tordaria.zabava.v4.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper

import javax.inject.Inject

import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.rx.ioToMainMaybe
import ru.rt.video.app.utils.rx.RxSchedulersAbs

import timber.log.Timber

class NotificationActionBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var interactor: IOfflineInteractor

    @Inject
    lateinit var rxSchedulersAbs: RxSchedulersAbs

    override fun onReceive(context: Context, intent: Intent) {
        val offlineAsset =
            intent.getSerializableExtra("extra_offline_asset") as? OfflineAsset

        // Both conditions must hold; an open action without a readable asset extra falls through
        // to the lookup path instead.
        if (intent.action == "action_open_offline_asset" && offlineAsset != null) {
            val openContentIntent = OpenContentIntentHelper.createOpenContentIntent(context, offlineAsset)
            Timber.i("created intent for offlineAsset $offlineAsset")
            OpenContentIntentHelper.deliverOpenContentIntent(context, openContentIntent)
        } else {
            (context.applicationContext as BaseMobileApplication)
                .appComponent
                .inject(this)

            // -1 is used when the id extra is absent, and the error callback logs that id with the
            // action.
            val assetId = intent.getIntExtra("extra_asset_id", -1)
            interactor.findAssetById(assetId).ioToMainMaybe(rxSchedulersAbs).subscribe({ offlineAsset ->
                intent.action?.let {
                    handleNotificationAction(this, it, offlineAsset)
                }
            }) { Timber.e("No offline asset with id = $assetId found for action = ${intent.action}") }
        }
    }

    companion object {
        /**
         * Uses only the receiver's interactor, so the receiver must already be injected before
         * this is called.
         */
        fun handleNotificationAction(
            receiver: NotificationActionBroadcastReceiver,
            action: String,
            offlineAsset: OfflineAsset
        ) {
            when (action) {
                "notification_action_cancel" -> {
                    receiver.interactor.removeAsset(offlineAsset)
                }
                "notification_action_retry" -> {
                    receiver.interactor.addAsset(offlineAsset)
                }
                else -> {
                    Timber.d("Unknown intent action $action for offline asset $offlineAsset")
                }
            }
        }
    }
}
