/*
 * View helpers for visibility (many names mapping onto show, hide and invisible), layout size,
 * margins, paddings, vertical scrolling, soft-keyboard control and parent-chain checks.
 */
@file:JvmName("ViewKt")

package ru.rt.video.app.ext.view

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.makeInvisible() = invisible()

fun View.showView() = show()

fun View.hideView() = hide()

val View.isViewVisible: Boolean
    get() = visibility == View.VISIBLE

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Sets the layout width and height to [size].x and [size].y. */
fun View.setSize(size: Point) {
    // Mutating the existing params keeps their subclass and other fields. Only a view with no
    // params yet gets plain ViewGroup.LayoutParams.
    layoutParams = layoutParams?.apply {
        width = size.x
        height = size.y
    } ?: ViewGroup.LayoutParams(size.x, size.y)
}

fun View.setLayoutSize(size: Point) = setSize(size)

/** Sizes a card to the row layout's card size. */
fun View.setCardRowLayout(size: Point) = setSize(size)

/**
 * false means GONE, not INVISIBLE, so the view also stops taking layout space.
 */
fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

/**
 * With no params yet, the width falls back to MATCH_PARENT. setLayoutWidth below falls back to
 * WRAP_CONTENT for the height instead.
 */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams?.apply { this.height = height } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
}

fun View.setLayoutHeight(height: Int) = setHeight(height)

fun View.setLayoutWidth(width: Int) {
    layoutParams = layoutParams?.apply { this.width = width } ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Sets the margins given; the others keep their values. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Returns without change when the params are missing or are not MarginLayoutParams.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // start and end go to the left and right margins, not the relative ones, so in right-to-left
    // layouts they land on the physical sides.
    params.setMargins(start ?: params.leftMargin, top ?: params.topMargin, end ?: params.rightMargin, bottom ?: params.bottomMargin)
    // Reassigning the params makes the view request a new layout pass.
    layoutParams = params
}

/** Sets the paddings given; the others keep their values. */
fun View.setPaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

fun View.scrollToY(y: Int) {
    scrollTo(scrollX, y)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so it takes effect only while the view is attached to a
    // window.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboardFor() {
    // Focus comes first because the input method is shown for the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** True when this view lies inside [container] (at any depth). */
fun View.isInside(container: View): Boolean {
    // The local shadows the View.parent property. The walk starts at the direct parent, so a view
    // never counts as inside itself.
    var parent = parent
    while (parent != null) {
        if (parent === container) return true
        parent = parent.parent
    }
    return false
}

/**
 * Two views that both have no parent are not treated as siblings.
 */
fun View.hasSameParent(other: View): Boolean = parent != null && parent === other.parent
