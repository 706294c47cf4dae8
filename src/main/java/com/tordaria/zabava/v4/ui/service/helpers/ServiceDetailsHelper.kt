/*
 * Shared base for the service details screens that drives the header as the page scrolls. The
 * background blends from a start colour to an end colour while the icon and subtitle fade out.
 * Subclasses supply the purchase-option binding and the listeners, and they may extend
 * updateAlpha.
 */
package com.tordaria.zabava.v4.ui.service.helpers

import android.animation.ArgbEvaluator
import ru.rt.video.app.ext.lang.toColor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import kotlinx.android.synthetic.main.service_details_fragment.*
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.networkdata.data.Service

abstract class ServiceDetailsHelper(val view: ServiceDetailsFragment) {
    private val defaultBackgroundColor = view.requireContext().getColorCompat(R.color.dark_cerulean)
    private val transparentColor = view.requireContext().getColorCompat(R.color.transparent)
    /**
     * 0 means unset, so an explicit fully transparent black colour counts as unset too.
     */
    var customStartColor: Int = 0
    var customEndColor: Int = 0
    var alpha: Float = 1f
    val argbEvaluator = ArgbEvaluator()

    abstract fun bindPurchaseOptions(service: Service, needsRefresh: Boolean)

    /**
     * The service's first two colours become the header's start and end colours; a missing one
     * stays 0, which keeps the default pair.
     */
    fun updateBackgroundColor(colors: List<String>?) {
        customStartColor = colors?.getOrNull(0)?.toColor() ?: 0
        customEndColor = colors?.getOrNull(1)?.toColor() ?: 0
    }
    abstract fun initListeners()

    companion object {
        // Maps a 0 to 255 channel value to the range 0 to 1; for example, 51 becomes 0.2.
        fun normalizeAlpha(value: Float) = value / 255f
    }

    open fun updateAlpha(maxVerticalScroll: Int, verticalOffset: Int) {
        // The integer arithmetic gives steps of 1/255. An offset of -50 with a maximum of 200
        // gives 12750 / 200 = 63, then 63 / 255 ≈ 0.247. maxVerticalScroll must be nonzero.
        alpha = Math.abs(verticalOffset) * 255 / maxVerticalScroll / 255f
        val iconAlpha = 1f - alpha
        val startColor: Int
        val endColor: Int

        // If either custom colour is unset, the default colour fades to transparent instead.
        if (customStartColor == 0 || customEndColor == 0) {
            startColor = defaultBackgroundColor
            endColor = transparentColor
        } else {
            startColor = customStartColor
            endColor = customEndColor
        }

        view.infoBlock.setBackgroundColor(argbEvaluator.evaluate(alpha, startColor, endColor) as Int)
        view.icon.alpha = iconAlpha
        view.subTitle.alpha = iconAlpha
        // Icon and subtitle fade opposite to the background blend; the block stays opaque.
        view.infoBlock.alpha = 1f
    }
}
