/*
 * String helpers that parse colours into a default instead of throwing, with several aliases that
 * all route through toColorOrDefault. There are also suffix helpers and an image path builder with
 * size query parameters.
 */
@file:JvmName("StringKt")

package ru.rt.video.app.ext.lang

import android.graphics.Color

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/** The colour this string names ("#RRGGBB", "#AARRGGBB", ...), transparent when it names none. */
fun String?.toColor(): Int = toColorOrDefault(Color.TRANSPARENT)

/**
 * Null or empty input never reaches Color.parseColor. A malformed string such as "#12" makes it
 * throw IllegalArgumentException, and that also yields defaultColor.
 */
fun String?.toColorOrDefault(defaultColor: Int): Int =
    if (isNullOrEmpty()) {
        defaultColor
    } else {
        try {
            Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

fun String?.parseColor(defaultColor: Int = Color.TRANSPARENT): Int = toColorOrDefault(defaultColor)

fun parseColorOr(color: String?, defaultColor: Int): Int = color.toColorOrDefault(defaultColor)

fun String?.toIntArgb(defaultColor: Int): Int = toColorOrDefault(defaultColor)

/**
 * Appends only when missing, so "a/" stays "a/" and "a" becomes "a/".
 */
fun String.ensureSuffix(suffix: String): String = if (endsWith(suffix)) this else this + suffix

fun String.ensureTrailingSlash(): String = ensureSuffix("/")

/** The image at this path, asked for in [width] x [height] pixels. */
fun String?.toImageUrl(width: Int, height: Int): String = "${orEmpty()}?width=$width&height=$height"
