/*
 * Holds a ConstraintLayout error card with two constraint sets: the inflated layout's own, and one
 * loaded from error_view_collapsed.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.recycler.R

class LoadMoreErrorViewHolder(val layout: ConstraintLayout) : DumbViewHolder(layout) {

    /**
     * Cloned at construction, so it records the inflated constraints before any change.
     */
    val defaultConstraints = ConstraintSet().apply { clone(layout) }
    val collapsedConstraints = ConstraintSet().apply { load(layout.context, R.layout.error_view_collapsed) }

    companion object {
        @JvmStatic
        fun setTextOrHide(view: TextView, sequence: CharSequence?) = if (sequence.isNullOrBlank()) {
            view.hide()
        } else {
            view.show()
            view.text = sequence
        }

        /**
         * The cast throws ClassCastException if error_view's root is not a ConstraintLayout.
         */
        fun create(parent: ViewGroup): LoadMoreErrorViewHolder =
            parent.inflate(R.layout.error_view).run { this as ConstraintLayout }.run(::LoadMoreErrorViewHolder)
    }
}
