/*
 * Binds the player settings panel's ratio, quality and bitrate rows to caller-supplied callbacks
 * and redraws those rows from player state. The constructor finds every view once and wires clicks
 * straight to the callbacks; the set methods only change icons, text and visibility and never call
 * back. Popup listeners in this package reach the private callbacks through the companion's
 * getters, so a menu choice first reports to the caller and then updates the row through
 * setBitrate or setQuality.
 */
package com.tordaria.zabava.v4.ui.common

import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.utils.IConfigProvider

/**
 * Every callback defaults to an empty lambda, so a caller wires only the rows it needs;
 * configProvider only decides whether the debug button is set up.
 */
class PlayerSettingsManager(
    configProvider: IConfigProvider? = null,
    view: View,
    private val uiCalculator: UiCalculator,
    private val onCloseClicked: () -> Unit = {},
    private val onQualityClicked: () -> Unit = {},
    private val onRatioClicked: () -> Unit = {},
    private val onAssetSelected: (asset: Asset) -> Unit = { },
    private val onAssetSelectorDismissed: () -> Unit = { },
    private val onBitrateClicked: () -> Unit = {},
    private val onBitrateSelected: (bitrate: MobileBitrate) -> Unit = { },
    private val onBitrateSelectorDismissed: () -> Unit = { },
    private val onShowDebugClickListener: () -> Unit = { }
) {

    val rootView: View = view

    // Held here for callers to store the currently open popup; nothing in this class reads or
    // writes it.
    var popupMenu: PopupMenu? = null

    // Each lookup uses !!, so constructing the manager throws if the root view lacks any of these
    // ids.
    private val ratioContainer = rootView.findViewById<View>(R.id.ratioContainer)!!
    private val ratioIcon = rootView.findViewById<ImageView>(R.id.ratioIcon)!!
    private val ratioText = rootView.findViewById<TextView>(R.id.ratio)!!

    private val qualityContainer = rootView.findViewById<View>(R.id.qualityContainer)!!
    private val qualityIcon = rootView.findViewById<ImageView>(R.id.qualityIcon)!!
    private val qualityText = rootView.findViewById<TextView>(R.id.quality)!!

    private val bitrateContainer = rootView.findViewById<View>(R.id.bitrateContainer)!!
    private val bitrateIcon = rootView.findViewById<ImageView>(R.id.bitrateIcon)!!
    private val bitrateText = rootView.findViewById<TextView>(R.id.bitrate)!!

    private val closeSettingsIcon = rootView.findViewById<View>(R.id.closeSettingsIcon)!!

    init {
        qualityContainer.setOnClickListener {
            onQualityClicked()
        }

        closeSettingsIcon.setOnClickListener {
            onCloseClicked()
        }

        ratioContainer.setOnClickListener { onRatioClicked() }

        bitrateContainer.setOnClickListener { onBitrateClicked() }

        // A null provider or a non-debug config leaves the debug button in whatever visibility the
        // layout gives it, with no click handler.
        if (configProvider?.isDebug == true) {
            val debugView = rootView.findViewById<View>(R.id.ivShowDebugInfo)!!
            debugView.visibility = View.VISIBLE
            debugView.setOnClickListener {onShowDebugClickListener()}
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatioMode) {

        // the ratio views are only updated when the ratio is not fixed by the UI data
        if (!uiCalculator.uiData.isRatioFixed()) {
            ratioIcon.setImageResource(when (aspectRatio) {
                AspectRatioMode.ASPECT_RATIO_AUTO -> R.drawable.ratio_auto
                AspectRatioMode.ASPECT_RATIO_16_9 -> R.drawable.ratio_16_to_9
                AspectRatioMode.ASPECT_RATIO_4_3 -> R.drawable.ratio_4_to_3
            })


            ratioText.setText(when (aspectRatio) {
                AspectRatioMode.ASPECT_RATIO_AUTO -> R.string.auto
                AspectRatioMode.ASPECT_RATIO_16_9 -> R.string.ration_16_to_9
                AspectRatioMode.ASPECT_RATIO_4_3 -> R.string.ratio_4_to_3
            })
        }
    }

    fun setBitrate(bitrate: MobileBitrate?) {
        // A null bitrate hides the whole row; otherwise the row is shown with the bitrate's own
        // title and icon resources.
        if (bitrate == null) {
            bitrateContainer.hide()
        } else {
            bitrateContainer.show()
            bitrateText.setText(bitrate.titleRes)
            bitrateIcon.setImageResource(bitrate.iconRes)
        }
    }

    fun setQualityAssets(assets: List<Asset>?) {

        // Only visibility is decided here: null or an empty list hides the quality row, and any
        // asset shows it.
        qualityContainer.visibility =
                if (assets.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }


    }

    fun setQuality(asset: Asset?) {
        // Only SD gets the SD icon; HD, any other quality, a null quality or a null asset all show
        // the HD icon.
        qualityIcon.setImageResource(if (asset?.quality == VodQuality.QUALITY_SD)
            R.drawable.sd
        else
            R.drawable.hd)


        // With no asset or no quality the label is cleared to an empty string.
        qualityText.setText(asset?.quality?.title ?: "")
    }

    companion object {
        /**
         * These getters let listeners outside the class call the private constructor callbacks.
         */
        fun getOnAssetSelected(manager: PlayerSettingsManager): Function1<Asset, Unit> = manager.onAssetSelected

        @JvmStatic
        fun setSettingsVisible(menu: Menu, visible: Boolean) {
            val settingsAction = menu.findItem(R.id.action_settings)
            settingsAction.isVisible = visible
        }

        fun getOnAssetSelectorDismissed(manager: PlayerSettingsManager): Function0<Unit> = manager.onAssetSelectorDismissed
        fun getOnBitrateSelected(manager: PlayerSettingsManager): Function1<MobileBitrate, Unit> = manager.onBitrateSelected
        fun getOnBitrateSelectorDismissed(manager: PlayerSettingsManager): Function0<Unit> = manager.onBitrateSelectorDismissed
        fun getOnQualityClicked(manager: PlayerSettingsManager): Function0<Unit> = manager.onQualityClicked
        fun getOnCloseClicked(manager: PlayerSettingsManager): Function0<Unit> = manager.onCloseClicked
        fun getOnRatioClicked(manager: PlayerSettingsManager): Function0<Unit> = manager.onRatioClicked
        fun getOnBitrateClicked(manager: PlayerSettingsManager): Function0<Unit> = manager.onBitrateClicked
        fun getOnShowDebugClickListener(manager: PlayerSettingsManager): Function0<Unit> = manager.onShowDebugClickListener

    }
}
