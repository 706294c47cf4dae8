/*
 * Builds the bitrate popup menu anchored above the bitrate title, checks and styles the item of
 * the current bitrate, and stores the popup in the player settings manager. Clicks and dismissal
 * are handed to listeners that share that manager, and the popup is shown only after everything is
 * set up.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BitrateSelectorDismissListener
import com.tordaria.zabava.v4.ui.common.BitrateMenuItemClickListener
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

/**
 * Player settings action that shows the bitrate popup menu with the current bitrate checked.
 */
internal class ShowBitrateSelectorAction(
    private val epgFragment: EpgFragment
) : (() -> Unit) {
    override fun invoke() {
        epgFragment.tvPlayerFragment
        // The current bitrate is read from TvPlayerFragment itself, not from the fragment
        // instance.
        val currentBitrate: MobileBitrate = TvPlayerFragment.currentBitrate
        // requireView throws if the fragment has no view, and requireViewById throws if the id is
        // absent.
        val bitrateTitle: TextView = epgFragment.requireView().requireViewById(R.id.bitrateTitle)
        val context = epgFragment.playerSettingsManager.rootView.context
        // Storing the popup on the manager replaces any earlier one it held.
        epgFragment.playerSettingsManager.popupMenu = PopupMenu(
            context,
            bitrateTitle,
            Gravity.TOP
        ).apply {
            inflate(R.menu.tv_stream_bitrate)
            // The item is looked up by the menu item id held by the current bitrate.
            val menuItem = this.menu.findItem(currentBitrate.menuItemId)
            menuItem.isChecked = true
            // The trailing spaces add room at the end of the title; the last of them is covered by
            // the check image below.
            val title = SpannableString(menuItem.title.toString() + "         ")
            // The orange color spans the whole padded title.
            title.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.main_orange
                    )
                ),
                0,
                title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The image span covers only the final padding space, so the check mark is drawn at
            // the end of the title text.
            title.setSpan(
                ImageSpan(
                    context,
                    R.drawable.check_tangerine
                ),
                title.length - 1,
                title.length,
                0
            )
            menuItem.title = title
            // The click listener gets both the manager and this popup.
            setOnMenuItemClickListener(
                BitrateMenuItemClickListener(epgFragment.playerSettingsManager, this)
            )
            setOnDismissListener(
                BitrateSelectorDismissListener(epgFragment.playerSettingsManager)
            )
            show()
        }
    }
}
