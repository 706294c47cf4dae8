/*
 * A linear layout manager whose vertical scrolling can be switched off at runtime through
 * scrollVerticallyEnabled, with auto-measuring kept on.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWithAbilityToDisableVerticalScroll : LinearLayoutManager {
    var scrollVerticallyEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * Both the flag and the orientation must allow vertical scrolling, so a horizontal layout
     * cannot scroll vertically whatever the flag says.
     */
    override fun canScrollVertically(): Boolean = scrollVerticallyEnabled && super.canScrollVertically()
}
