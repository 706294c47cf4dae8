package com.tordaria.zabava.v4.ui.settings.change

/**
 * Only textResId and hintResId are required; descriptionArgs defaults to an empty array.
 */
open class StepInfo(
    val textResId: Int,
    val iconResId: Int? = null,
    val hintResId: Int,
    val isEnabled: Boolean = false,
    vararg var descriptionArgs: String = emptyArray<String>()
)
