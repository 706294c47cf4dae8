/*
 * Draws a selected batch in the multi EPG as a main card with three narrower bars stacked to its
 * right, each shorter than the one before. onSizeChanged rebuilds the layer shapes for the new
 * size, and onDraw fills them in list order. Setting live recolours the existing layers in place
 * and turns their outlines off.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.ext.content.getColorCompat

class BatchEpgView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Indexed by layer index: 0 is the main card and 1 to 3 are the bars from left to right. These
     * colours are used only while live is true.
     */
    private val layerColors = listOf(
        context.getColorCompat(R.color.multi_epg_selected_batch_main),
        context.getColorCompat(R.color.multi_epg_selected_batch_layer_one),
        context.getColorCompat(R.color.multi_epg_selected_batch_layer_two),
        context.getColorCompat(R.color.multi_epg_selected_batch_layer_three)
    )
    private val defaultCardColor = context.getColorCompat(R.color.multi_epg_default_card_color)
    private val defaultStrokeColor = context.getColorCompat(R.color.multi_epg_default_stroke_color)
    private val cardStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.multi_epg_card_stroke_width).toFloat()

    private val batchBarWidth = context.resources.getDimensionPixelSize(R.dimen.multi_epg_batch_bar_width)
    private val batchBarOffsetY = context.resources.getDimensionPixelSize(R.dimen.multi_epg_batch_bar_offset_y)

    var live = false
        set(value) {
            field = value
            // The list holds layers in reverse creation order, so lastIndex - index recovers each
            // layer's creation index. With four layers, list position 0 gets colour index 3.
            layers.forEachIndexed { index, layer ->
                layer.color = getLayerColor(layers.lastIndex - index)
            }
            invalidate()
        }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The shadow is half-transparent black, shifted two pixels to the left.
        setShadowLayer(2.0f, -2.0f, 0f, Color.argb(128, 0, 0, 0))
    }
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = defaultStrokeColor
        strokeWidth = cardStrokeWidth
    }

    private val layers = mutableListOf<Layer>()

    init {
        // FrameLayout skips onDraw by default, so without this call nothing would be painted.
        setWillNotDraw(false)
    }

    private fun getLayerColor(index: Int) = if (live) layerColors[index] else defaultCardColor

    private fun createLayer(layerIndex: Int, left: Float, right: Float, top: Float, bottom: Float): Layer {
        val path = Path().apply {
            moveTo(left, top)
            lineTo(left, bottom)
            lineTo(right, bottom)
            lineTo(right, top)
            lineTo(left, top)
        }
        val halfStroke = cardStrokeWidth / 2
        // Starts from a copy of the outer rectangle and adds a second rectangle inset by half the
        // stroke width, so both contours are stroked.
        val strokePath = Path(path).apply {
            moveTo(left + halfStroke, top + halfStroke)
            lineTo(left + halfStroke, bottom - halfStroke)
            lineTo(right - halfStroke, bottom - halfStroke)
            lineTo(right - halfStroke, top + halfStroke)
            lineTo(left + halfStroke, top + halfStroke)
        }
        return Layer(getLayerColor(layerIndex), path, strokePath)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layers.forEach { layer ->
            fillPaint.color = layer.color
            canvas.drawPath(layer.path, fillPaint)
            // Outlines appear only on cards that are not live; live cards are set apart by colour
            // alone.
            if (!live) {
                canvas.drawPath(layer.strokePath, strokePaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        layers.clear()
        // The main card leaves room for three bars. With width 400 and bar width 20, it spans 0 to
        // 340.
        layers.add(createLayer(0, 0f, width - batchBarWidth * 3, 0f, height))
        val extraLayers = mutableListOf<Layer>()
        for (i in 0..2) {
            // With the same numbers, the bars start at 340, 360 and 380. Each is inset top and
            // bottom by one more bar offset than the bar before it.
            val left = width - batchBarWidth * (3 - i)
            val right = left + batchBarWidth
            val offset = batchBarOffsetY * i
            // Extending each bar left by the stroke width makes it overlap its left neighbour.
            extraLayers.add(createLayer(i + 1, left - cardStrokeWidth, right, offset.toFloat(), this.height - offset.toFloat()))
        }
        // Bars go to the front of the list so they are drawn beneath the main card
        extraLayers.forEach { layers.add(0, it) }
    }

    /**
     * color is a var so that live can recolour a layer without rebuilding its paths.
     */
    private data class Layer(var color: Int,
                             val path: Path,
                             val strokePath: Path)
}
