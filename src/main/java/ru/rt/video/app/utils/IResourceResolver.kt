/*
 * NotificationTimeHelper gets its resources through this interface, which keeps it free of a
 * Context.
 */
package ru.rt.video.app.utils

import android.graphics.drawable.Drawable

/**
 * Reads app resources and screen metrics for code that has no Context of its own.
 */
interface IResourceResolver {
    fun getStringById(id: Int): String
    /**
     * args fill the format placeholders of the string.
     */
    fun getString(id: Int, vararg args: Any): String
    fun getStringArray(id: Int): Array<String>?
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String
    fun getInteger(id: Int): Int
    fun getDimension(id: Int): Int
    fun getDimensionPixelSize(id: Int): Int
    /**
     * Nullable, so callers must handle a missing drawable.
     */
    fun getDrawable(id: Int): Drawable?
    fun getColor(id: Int): Int
    fun getBoolean(id: Int): Boolean
    /**
     * In pixels; getScreenSizeDp gives the same size in dp.
     */
    fun getScreenSize(): Pair<Int, Int>
    fun getScreenSizeDp(): Pair<Int, Int>
    fun getScreenOrientation(): Int
}
