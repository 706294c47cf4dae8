/*
 * Inflates one of five purchase button layouts into this LinearLayout during construction, chosen
 * by the style XML attribute. A missing or unknown value falls back to the style 1 layout. The
 * chosen value stays readable through the public style field.
 */
package ru.rt.video.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.rt.video.app.common.R

class PurchaseButtonsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    val style: Int

    init {
        // Zero is passed for both default style arguments, so the constructor's defStyleAttr does
        // not affect this lookup.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PurchaseButtonsLayout, 0, 0)
        try {
            style =
                attributes.getInt(R.styleable.PurchaseButtonsLayout_style, -1)
        } finally {
            attributes.recycle()
        }

        // The inflated layout depends on the style attribute
        when (style) {
            1 ->
                inflate(context, R.layout.purchase_button_with_options, this)
            2 ->
                inflate(context, R.layout.purchase_button_small_with_options, this)
            3 ->
                inflate(context, R.layout.purchase_button_small_without_options, this)
            4 ->
                inflate(context, R.layout.purchase_button_small_with_option_button, this)
            5 ->
                inflate(context, R.layout.purchase_button_service, this)
            else -> inflate(context, R.layout.purchase_button_with_options, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the minimum height to zero each time the view is attached.
        minimumHeight = 0
    }


    companion object
}
