/*
 * Reads four compat drawable attributes from a view's attributes and applies them as its compound
 * drawables, loading each one through AppCompatResources.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.tordaria.zabava.v4.app4.R

/**
 * Помощник, используемый в [VectorCompatTextView].
 *
 * Должен использоваться для применения векторных ресурсов в
 * compound drawables для всех поддерживаемых версий Android.
 */
object VectorCompatView {

    /**
     * Does nothing when attrs is null, which leaves any existing compound drawables in place.
     */
    fun applyCompoundDrawables(view: TextView, context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.VectorCompatView)
            // getResourceId returns -1 when an attribute is not set, and that side then gets a
            // null drawable.
            val leftResId = a.getResourceId(R.styleable.VectorCompatView_drawableLeftCompat, -1)
            val rightResId = a.getResourceId(R.styleable.VectorCompatView_drawableRightCompat, -1)
            val bottomResId = a.getResourceId(R.styleable.VectorCompatView_drawableBottomCompat, -1)
            val topResId = a.getResourceId(R.styleable.VectorCompatView_drawableTopCompat, -1)

            val leftDrawable = if (leftResId != -1) {
                AppCompatResources.getDrawable(context, leftResId)
            } else null
            val rightDrawable = if (rightResId != -1) {
                AppCompatResources.getDrawable(context, rightResId)
            } else null
            val bottomDrawable = if (bottomResId != -1) {
                AppCompatResources.getDrawable(context, bottomResId)
            } else null
            val topDrawable = if (topResId != -1) {
                AppCompatResources.getDrawable(context, topResId)
            } else null
            // The arguments go in left, top, right, bottom order, which differs from the read
            // order above. All four sides are replaced, so a side without a compat attribute is
            // cleared, and each drawable is sized to its intrinsic bounds.
            view.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)

            a.recycle()
        }
    }
}
