/*
 * Turns null into None and any other value into Some; Java callers reach it through OptionalKt.
 */
@file:JvmName("OptionalKt")

package ru.rt.video.app.utils

fun <T> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
