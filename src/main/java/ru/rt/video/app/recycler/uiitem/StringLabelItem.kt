/*
 * Label row that carries a string resource id to show.
 */
package ru.rt.video.app.recycler.uiitem

import androidx.annotation.StringRes

class StringLabelItem(@StringRes val resId: Int) : UiItem {
    val text = ""

    companion object
}
