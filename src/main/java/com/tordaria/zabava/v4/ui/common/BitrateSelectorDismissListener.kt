/*
 * Forwards each dismissal of the bitrate popup to the settings manager's
 * bitrate-selector-dismissed callback, a no-op unless supplied.
 */
package com.tordaria.zabava.v4.ui.common

import androidx.appcompat.widget.PopupMenu

class BitrateSelectorDismissListener(
        private val settingsManager: PlayerSettingsManager) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        PlayerSettingsManager.getOnBitrateSelectorDismissed(settingsManager).invoke()
    }

}
