/*
 * Builds a purchase info banner by inflating a layout and then adjusting it once from XML
 * attributes: purchaseStyle picks the icon and purchaseBackground can clear the container's
 * background. Both attributes are read only in init, and setDescription is the only runtime
 * change, replacing the description text.
 */
package ru.rt.video.app.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.rt.video.app.common.R

class CustomPurchaseInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val purchaseStyle: Int
    private val purchaseBackground: Boolean

    init {
        // Inflation must come first, because the findViewById lookups below search this layout's
        // children; each !! throws if an id is missing.
        inflate(context, R.layout.custom_purchase_info_view, this)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomPurchaseInfoView, 0, 0)
        try {
            purchaseStyle =
                attributes.getInt(R.styleable.CustomPurchaseInfoView_purchaseStyle, -1)

            // Defaults to true, so the background is cleared only when XML sets the flag to false.
            purchaseBackground =
                attributes.getBoolean(R.styleable.CustomPurchaseInfoView_purchaseBackground, true)

        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws; the values
            // are already copied into fields.
            attributes.recycle()
        }

        // The icon depends on the purchaseStyle attribute; other values keep the layout's icon
        when (purchaseStyle) {
            1 -> findViewById<ImageView>(R.id.purchaseInfoIcon)!!.setImageResource(R.drawable.download_available)
            2 -> findViewById<ImageView>(R.id.purchaseInfoIcon)!!.setImageResource(R.drawable.purchase_info_alert_icon)
        }

        if (!purchaseBackground) {
            findViewById<ConstraintLayout>(R.id.purchaseContainer)!!.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setDescription(description: String) {
        val textView = findViewById<TextView>(R.id.purchaseInfoDescription)!!
        textView.text = description
    }

    companion object
}
