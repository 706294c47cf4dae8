/*
 * Chooses the text of the logout dialog: true, meaning non-Deleted offline assets remain, selects
 * the offline-content message, and false selects the default message.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import com.tordaria.zabava.v4.app4.R

import io.reactivex.functions.Consumer

class SettingsPresenterLogoutDialogMessage(private val presenter: SettingsPresenter) : Consumer<Boolean> {
    override fun accept(profileHasOfflineContent: Boolean) {
        presenter.viewState.showLogoutDialog(if (profileHasOfflineContent) R.string.settings_dialog_message_when_profile_has_offline_content else R.string.settings_dialog_message)
    }

}
