/*
 * AppBarLayout behavior that always allows dragging the app bar and drops small nested pre-scrolls
 * unless the list has reached its bottom.
 */
package com.tordaria.zabava.v4.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import ru.rt.video.app.utils.dpToPx

class EpgCoordinatorLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Under 30dp, the move is dropped if the target is not a RecyclerView or can still scroll
        // down; at the list bottom, or at 30dp and above, the app bar handles it.
        if (abs(dy) < scrollThreshold) {
            val listView = target as? RecyclerView ?: return
            if (listView.canScrollVertically(1)) {
                return
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    companion object {
        private val scrollThreshold = dpToPx(30)
    }
}
