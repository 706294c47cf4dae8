/*
 * Renders gradients: createComposeGradient merges a horizontal colour ramp with a vertical fade
 * into one shader, and createGradientBitmap paints any shader over the whole of a new ARGB_8888
 * bitmap of the requested size.
 */
package com.tordaria.zabava.v4.ui.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader

object Gradient {

    @JvmStatic
    fun createGradientBitmap(width: Int, height: Int, shader: Shader): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        // Dithering softens visible banding where the gradient steps between close colours.
        paint.isDither = true
        paint.shader = shader

        if (canvas.width > 0 && canvas.height > 0) {
            canvas.drawRect(
                0.toFloat(), 0.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(),
                paint
            )
        }
        return bitmap
    }

    @JvmStatic
    fun createComposeGradient(startColor: Int, endColor: Int, width:Int, height:Int): ComposeShader {
        // DST_ATOP keeps the horizontal ramp's colour but takes alpha from the vertical ramp,
        // which runs from opaque white at the top to transparent at the bottom, so opaque colours
        // fade out downward.
        return ComposeShader(
            LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP,
            ),
            LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                intArrayOf(-0x1, 0x00000000),
                null,
                Shader.TileMode.CLAMP
            ),
            PorterDuff.Mode.DST_ATOP,
        )
    }
}
