/*
 * Int helpers for colour alpha checks, zero tests, converting minutes to whole days, and building
 * an opaque start and transparent end for a gradient from one colour's RGB.
 */
@file:JvmName("IntKt")

package ru.rt.video.app.ext.lang

import android.graphics.Color
import java.util.concurrent.TimeUnit

val Int.isTransparent: Boolean
    get() = Color.alpha(this) == 0

fun Int.isZero(): Boolean = this == 0

/**
 * Truncates toward zero: 2879 minutes gives 1 day, since a day is 1440 minutes.
 */
fun Int.minutesToDays(): Int = (this / TimeUnit.DAYS.toMinutes(1)).toInt()

/** A gradient from this colour runs from the colour itself... */
fun Int.toGradientStartColor(): Int = Color.argb(255, Color.red(this), Color.green(this), Color.blue(this))

/** ...to the same colour, fully transparent. */
fun Int.toGradientEndColor(): Int = Color.argb(0, Color.red(this), Color.green(this), Color.blue(this))
