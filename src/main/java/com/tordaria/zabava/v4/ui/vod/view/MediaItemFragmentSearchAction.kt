/*
 * When invoked, tints every direct ImageView child of the fragment's media item toolbar with the
 * given color; it does nothing if the fragment has no view or the toolbar is absent.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.setTintListCompat

internal class MediaItemFragmentSearchAction(
        private val fragment: MediaItemFragment,
        private val color: Int
) : () -> Unit {
    override fun invoke() {
        val toolbar = fragment.view?.findViewById<Toolbar>(R.id.mediaItemToolbar)
        if (toolbar != null) {
            for (i in 0 until toolbar.childCount) {
                val d = (toolbar.getChildAt(i) as? ImageView)?.drawable
                d?.setTintListCompat(color)
            }
        }
    }
}
