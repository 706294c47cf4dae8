/*
 * Collects standalone extension helpers for theme and system dimensions, drawable tinting, search
 * view coloring, focus clearing, grid list setup and a bit-mask check. The JvmName annotation
 * fixes the Java class name that callers see. The helpers share no state and can be called in any
 * order.
 */
@file:JvmName("ExtensionKt")

package com.tordaria.zabava.v4.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.blogc.android.views.ExpandableTextView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.decoration.PaddingItemDecoration
import kotlin.ranges.IntProgression
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileType
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

fun Context.getToolbarHeight(): Int {
    // Falls back to 0 when the theme lacks actionBarSize; the TypedArray is recycled once read.
    val styledAttributes = this.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    val toolbarHeight = styledAttributes.getDimension(0, 0F).toInt()
    styledAttributes.recycle()
    return toolbarHeight
}

fun IntProgression.center(): Int {
    // Integer midpoint of first and last: 0..9 gives 0 + 9/2 = 4, and 9 downTo 0 gives 9 + (-9)/2
    // = 5.
    return (first + (last - first) / 2)
}

fun Profile.getAvatarIcon(): Int {
    // Master and child profiles get their own avatars; any other type gets the default one.
    return when (type) {
        ProfileType.MASTER -> R.drawable.profile_avatar_master
        ProfileType.CHILD -> R.drawable.profile_avatar_kid
        else -> R.drawable.profile_avatar_new
    }
}

fun Drawable.setTintListCompat(color: Int) {
    // One empty state set matches every state, so the color applies unconditionally.
    DrawableCompat.setTintList(this, ColorStateList(arrayOf(intArrayOf()), intArrayOf(color)))
}

fun Drawable.setTintListCompat(context: Context, color: Int) {
    DrawableCompat.setTintList(this, ContextCompat.getColorStateList(context, color))
}

fun Menu.setSearchMenuItemColor(color: Int) {
    val searchMenuItem = findItem(R.id.action_search)
    val searchView = searchMenuItem.actionView as SearchView
    // The cast and each !! throw if the menu's action view is not a SearchView or lacks that
    // appcompat id.
    val textView = searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
    textView.setHintTextColor(color)
    textView.setTextColor(color)
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!.drawable.setTintListCompat(color)
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_voice_btn)!!.drawable.setTintListCompat(color)
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)!!.drawable.setTintListCompat(color)
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)!!.drawable.setTintListCompat(color)
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)!!.drawable.setTintListCompat(color)
}

fun EditText.dropFocus() {
    // Turning focusability off clears focus now; turning it back on in a posted runnable lets the
    // field take focus again later.
    this.isFocusable = false
    this.isFocusableInTouchMode = false
    this.post(Runnable {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
    })
}

fun RecyclerView.initForUiItemsAdapter(itemsAdapter: UiItemsAdapter, rowLayoutData: UiCalculator.RowLayoutData) {
    val dividerSize = context.resources.getDimensionPixelSize(R.dimen.media_item_divider)
    val itemDecoration = PaddingItemDecoration(dividerSize)
    val layoutManager = GridLayoutManager(context, rowLayoutData.columnsCount)
    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The load-more item spans the whole row; every other item takes one column.
            return if (itemsAdapter.isLoadMoreItem(position)) layoutManager.spanCount else 1
        }
    })
    this.layoutManager = layoutManager
    adapter = itemsAdapter
    addItemDecoration(itemDecoration)
    // Subtracts half the divider from each side padding, e.g. 16px padding and an 8px divider give
    // 12px.
    setPadding(rowLayoutData.horizontalPadding - dividerSize / 2,
            paddingTop,
            rowLayoutData.horizontalPadding - dividerSize / 2,
            paddingBottom)
}

/**
 * True only when both lowest bits are set: 7 gives 3 and true, 5 gives 1 and false.
 */
fun Int.hasMask3() = this and 3 == 3

fun ExpandableTextView.isEllipsized(): Boolean {
    // Checks only the last line for ellipsized characters; with no lines it returns false without
    // touching layout.
    return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
}

fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the platform dimen is not found, so the app's own
    // status_bar_height is used instead.
    val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")

    return if (statusBarHeight > 0) {
        resources.getDimensionPixelSize(statusBarHeight)
    } else {
        resources.getDimensionPixelSize(R.dimen.status_bar_height)
    }
}
