/*
 * With the defaults, the card shows the type label and the favourite icon, with no progress,
 * label, rating or theme.
 */
package ru.rt.video.app.utils

/**
 * What a content card shows besides its item: a label line, watch progress, viewed mark, rating,
 * type label, favourite icon and theme name.
 */
data class Extras(
    val label: ExtrasLabel? = null,
    val progress: Int = 0,
    val viewed: Boolean = false,
    val rating: String? = null,
    val showTypeLabel: Boolean = true,
    val showFavoriteIcon: Boolean = true,
    val displayTheme: String? = null
)

/**
 * A label line's text with a drawable resource id that defaults to 0.
 */
data class ExtrasLabel(val text: String, val drawableResId: Int = 0)
