/*
 * Text row whose visibility is a View constant, GONE by default.
 */
package ru.rt.video.app.recycler.uiitem

import android.view.View

data class SimpleTextViewItem(var visibility: Int = View.GONE) : UiItem
