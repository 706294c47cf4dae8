/*
 * Hides the delete confirmation dialog, then calls deleteProfile for the event's item, which
 * returns early for non-removable profiles.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent

internal class ProfilesPresenterOnProfileActionClicked5(private val presenter: ProfilesPresenter, private val event: ProfileItemUiEvent) : () -> Unit {

    override fun invoke() {
        presenter.viewState.hideDeleteConfirmationDialog()
        presenter.deleteProfile(event.item)
    }
}
