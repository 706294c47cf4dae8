/*
 * Forwards each dismissal of the quality popup to the settings manager's asset-selector-dismissed
 * callback, a no-op unless supplied.
 */
package com.tordaria.zabava.v4.ui.common

import androidx.appcompat.widget.PopupMenu

class QualitySelectorDismissListener(private val settingsManager: PlayerSettingsManager) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        PlayerSettingsManager.getOnAssetSelectorDismissed(settingsManager).invoke()
    }
}
