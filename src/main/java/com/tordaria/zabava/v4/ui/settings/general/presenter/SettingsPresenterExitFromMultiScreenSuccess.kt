/*
 * After a successful multiscreen exit, shows an info toast, disables smart lock auto sign-in and
 * tells the menu to close. It then opens the main screen at the default menu item.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import com.tordaria.zabava.v4.app4.R

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.utils.Optional

class SettingsPresenterExitFromMultiScreenSuccess(private val presenter: SettingsPresenter) : Consumer<Optional<MenuItem>> {
    override fun accept(it: Optional<MenuItem>) {
        presenter.viewState.showInfoToast(presenter.resourceResolver.getStringById(R.string.settings_multiscreen_exit_success))
        presenter.smartLockManager.disableAutoSignIn()
        presenter.menuManager.notifyClose()
        // When no default menu item was found, no navigation happens.
        it.valueOrNull()?.let { presenter.viewState.showMainScreen(it) }
    }

}
