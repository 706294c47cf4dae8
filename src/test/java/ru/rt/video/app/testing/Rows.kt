/*
 * Finds the RecyclerViews under a view and the rows they show on screen, and maps each row to its
 * adapter item through an AbsDelegationAdapter's items list. Tests use this to pick rows by item
 * type or identity. A list with any other adapter gives null items.
 */
package ru.rt.video.app.testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter
import com.tordaria.zabava.v4.app4.R

/** The lists under this view that show rows, outermost first. */
fun View.lists(): List<RecyclerView> {
    val found = mutableListOf<RecyclerView>()
    // A list counts only if it is shown, has laid-out children and has some part inside the
    // window. The recursion below still searches a list that does not count for lists inside it.
    if (this is RecyclerView && isShown && childCount > 0 && getGlobalVisibleRect(Rect())) found += this
    if (this is ViewGroup) (0 until childCount).forEach { found += getChildAt(it).lists() }
    return found
}

/** The rows that [list] shows; fails on a fallback row, which stands for an item no delegate took. */
fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.getGlobalVisibleRect(Rect()) }.onEach {
    // A row carrying R.id.fallbackText fails the check, so no test can pass over an item that has
    // no delegate.
    check(it.findViewById<View>(R.id.fallbackText) == null) { "a fallback row in $list" }
}

/** The first row under this view whose item is a [T], as its adapter holds it. */
inline fun <reified T> View.rowOf(): View? = lists().firstNotNullOfOrNull { list ->
    rows(list).firstOrNull { row -> itemAt(list, list.getChildAdapterPosition(row)) is T }
}

/** The item that [list]'s adapter shows at [position]. */
fun itemAt(list: RecyclerView, position: Int): Any? =
    ((list.adapter as? AbsDelegationAdapter<*>)?.items as? List<*>)?.getOrNull(position)

/** The items of the rows that this list shows, in order. */
fun RecyclerView.shownItems(): List<Any?> = rows(this).map { itemAt(this, getChildAdapterPosition(it)) }

/** The row of this list that shows [item]. */
fun RecyclerView.rowFor(item: Any?): View = rows(this).single { itemAt(this, getChildAdapterPosition(it)) === item }
