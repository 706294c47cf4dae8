/*
 * Row that shows a piece of text beside an optional drawable icon.
 */
package ru.rt.video.app.recycler.uiitem

import android.graphics.drawable.Drawable

data class TextWithIconItem(val text: CharSequence, val icon: Drawable?) : UiItem {

}
