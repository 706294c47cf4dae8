/*
 * Handles a profile switch result: when success is true, it reports the switch for the event's
 * item to the view and shows the push message if one is present. Otherwise it does nothing.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.pincode.api.data.SwitchProfileResult
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent

internal class ProfilesPresenterOnProfileActionClickedTryLock2(private val presenter: ProfilesPresenter, private val event: ProfileItemUiEvent) : Consumer<SwitchProfileResult> {

    override fun accept(it: SwitchProfileResult) {
        if (it.success) {
            presenter.viewState.onProfileSwitched(event.item)
            it.pushMessage?.let(presenter.responseNotificationManager::showResponseNotification)
        }
    }
}
