package com.rd

import android.content.Context
import android.util.AttributeSet

/**
 * Page indicator of the large banner carousel, whose pager loops over its real pages.
 */
class LoopingPageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PageIndicatorView(context, attrs)
