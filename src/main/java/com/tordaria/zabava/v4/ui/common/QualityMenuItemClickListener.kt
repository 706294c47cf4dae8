/*
 * Resolves a click in the quality popup to the matching asset, reports it through the manager's
 * asset callback, shows its quality in the manager's quality row and closes the popup.
 */
package com.tordaria.zabava.v4.ui.common

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.VodQuality

class QualityMenuItemClickListener(
        private val settingsManager: PlayerSettingsManager,
        private val assets: List<Asset>,
        private val popupMenu: PopupMenu) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(clickedMenuItem: MenuItem): Boolean {
        // first throws NoSuchElementException when no asset matches; an unknown item id maps to
        // null, which matches only an asset whose quality is null.
        val asset = assets.first { asset ->
            val clickedMenuItemQuality: VodQuality? = when (clickedMenuItem.itemId) {
                R.id.sd_menu_item -> VodQuality.QUALITY_SD
                R.id.hd_menu_item -> VodQuality.QUALITY_HD
                else -> null
            }

            return@first asset.quality == clickedMenuItemQuality
        }

        PlayerSettingsManager.getOnAssetSelected(settingsManager).invoke(asset)
        settingsManager.setQuality(asset)

        popupMenu.dismiss()

        return true
    }

}
