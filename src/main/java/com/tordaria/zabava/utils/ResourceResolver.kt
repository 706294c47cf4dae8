/*
 * Answers resource and display queries for shared code by passing them to the given Context.
 * Strings, plurals, integers, dimensions, drawables, colors and booleans come from its resources.
 * Screen size and orientation come from the system display services.
 */
package com.tordaria.zabava.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ru.rt.video.app.utils.IResourceResolver

class ResourceResolver (private val context: Context) : IResourceResolver {

    /**
     * Fetched from the context on every access instead of being cached.
     */
    private val resources: Resources
        get() = context.resources

    override fun getStringById(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)

    override fun getStringArray(id: Int): Array<String>? = context.resources.getStringArray(id)

    // Only the first format argument is passed on
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String = resources.getQuantityString(id, quantity, *formatArgs.take(1).toTypedArray())

    override fun getInteger(id: Int): Int = context.resources.getInteger(id)

    /**
     * Returns whole pixels, the same value as getDimensionPixelSize, not a float dimension.
     */
    override fun getDimension(id: Int): Int = context.resources.getDimensionPixelSize(id)

    override fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    override fun getDrawable(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    override fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)

    /**
     * Uses the real size of the default display in pixels, which includes areas such as system
     * bars.
     */
    override fun getScreenSize(): Pair<Int, Int> = Point().apply {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        display.getRealSize(this)
    }.let { Pair(it.x, it.y) }

    /**
     * Reads the metrics of the window manager's default display, which can leave out system
     * decoration that getScreenSize counts.
     */
    override fun getScreenSizeDp(): Pair<Int, Int> = DisplayMetrics().apply {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getMetrics(this)
    }.let {
        Pair(it.widthPixels, it.heightPixels)
    }

    /**
     * Returns a Configuration orientation constant, such as portrait or landscape.
     */
    override fun getScreenOrientation(): Int = resources.configuration.orientation
}
