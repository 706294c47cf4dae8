/*
 * Finds and taps what a user would see. Each lookup waits through idleUntil for a resumed
 * fragment, a visible row or a visible label. A tap first runs the main looper and checks that the
 * view is on screen, so a test fails where a user could not act.
 */
package ru.rt.video.app.testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** The fragment of type [F] that the activity shows (a screen or a dialog over it), once it is resumed. */
inline fun <reified F : Fragment> FragmentActivity.shown(): F =
    idleUntil(F::class.java.simpleName) { supportFragmentManager.all().filterIsInstance<F>().lastOrNull { it.isResumed } }

/**
 * Depth first, with each fragment before its children, so shown picks the last resumed match in
 * that order.
 */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The first laid-out row of this list that [match] takes. */
fun RecyclerView.row(what: String, match: (View) -> Boolean): View =
    idleUntil(what) { (0 until childCount).map { getChildAt(it)!! }.filter { it.getGlobalVisibleRect(Rect()) }.firstOrNull(match) }

/**
 * Null when no view with that id lies under this one.
 */
fun View.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

/** The first view under this one that [match] takes. */
fun View.find(match: (View) -> Boolean): View? =
    if (match(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it)!!.find(match) } }

/** This view, failing unless it is on screen (shown and not clipped away) once the frame a user would see is drawn. */
fun <V : View> V.onScreen(): V = apply {
    shadowOf(Looper.getMainLooper()).idle()
    check(isShown && getGlobalVisibleRect(Rect())) { "not on screen: $this" }
}

/** Taps this view as a user does, who taps only what is on screen. */
fun View.tapShown() = onScreen().performClick()

/** Taps what shows [text] on screen: its nearest view that takes clicks. */
fun FragmentActivity.tap(text: String) {
    val label = idleUntil("'$text' shown") { window.decorView.find { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) } }
    // Climbs from the label through its parents to the first one with a click listener; if none
    // has one, first throws.
    generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
