/*
 * Turns a click in the bitrate popup into a MobileBitrate, hands it to the settings manager's
 * bitrate callback, then shows it in the manager's bitrate views and dismisses the popup.
 */
package com.tordaria.zabava.v4.ui.common

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.tordaria.zabava.v4.ui.player.data.AUTO
import com.tordaria.zabava.v4.ui.player.data.HIGH
import com.tordaria.zabava.v4.ui.player.data.LOW
import com.tordaria.zabava.v4.ui.player.data.MIDDLE
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate

class BitrateMenuItemClickListener(
        private val settingsManager: PlayerSettingsManager,
        private val popupMenu: PopupMenu) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(clickedMenuItem: MenuItem): Boolean {
        // Fresh instances are built only to read their menuItemId; any other id, including AUTO's
        // own, falls through to AUTO.
        val mobileBitrate: MobileBitrate = when (clickedMenuItem.itemId) {
            HIGH().menuItemId -> HIGH()
            MIDDLE().menuItemId -> MIDDLE()
            LOW().menuItemId -> LOW()
            else -> AUTO()
        }

        PlayerSettingsManager.getOnBitrateSelected(settingsManager).invoke(mobileBitrate)
        settingsManager.setBitrate(mobileBitrate)

        popupMenu.dismiss()

        return true
    }
}
