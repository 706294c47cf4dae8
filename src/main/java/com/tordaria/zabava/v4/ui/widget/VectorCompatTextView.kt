/*
 * A text view that, once constructed, loads its compound drawables from the VectorCompatView
 * attributes through VectorCompatView.applyCompoundDrawables.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class VectorCompatTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        VectorCompatView.applyCompoundDrawables(this, context, attrs)
    }

}
