/*
 * Draws a row of PIN dots inside a FrameLayout whose inflated layout holds a LinearLayout with id
 * dotsContainer, and shows each dot dimmed and shrunk until it is filled. PinView writes digits
 * straight into the ValueHolder and calls animateDot, and when the dot at the last index finishes
 * its fill animation the listener's onPinComplete receives the whole value. The typed value and
 * pinLength go through SavedState, and on restore one dot is filled per restored character without
 * animation. animateDot only acts on dots that already exist, so dots must first be added by
 * setDots or by the preview setup.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tordaria.zabava.v4.app4.R
import java.util.HashMap

class DotsInputField @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(ctx, attrs, defStyleAttr) {

    companion object {
        /**
         * Gives a dot its empty look, 12% opacity at 70% size with the given background;
         * animateDot and PinView's clear paths move dots between this look and full opacity and
         * size.
         */
        private fun styleDot(dot: View, placeholderDrawable: Drawable) {
            dot.alpha = 0.12f
            dot.scaleX = 0.7f
            dot.scaleY = 0.7f
            dot.background = placeholderDrawable
        }

        /**
         * One gray drawable held by the companion object, used only by the preview setup in
         * setupDots.
         */
        private val placeholderDrawable: Drawable = ColorDrawable(Color.GRAY)

        /**
         * Runs only from the end action of an animated dot, so with pinLength 4 the listener gets
         * the value after the fourth dot (index 3) finishes animating, not at the moment the digit
         * is typed.
         */
        private fun notifyIfFull(view: DotsInputField, i: Int) {
            if (i == view.pinLength - 1) {
                view.valueChangeListener?.onPinComplete(view.value.value)
            }
        }
    }

    /**
     * PinView also uses this for its shrink animations, so filling and clearing follow the same
     * overshoot curve.
     */
    internal val interpolator = OvershootInterpolator()
    /**
     * Number of dots and the longest value PinView will accept; setDots replaces the default of 4.
     */
    internal var pinLength = 4
    /**
     * PinView mutates this holder directly, and onRestoreInstanceState replaces it with a new one.
     */
    internal var value = ValueHolder()
    internal var valueChangeListener: OnValueChangeListener? = null

    /**
     * Inflation comes first so that dotsContainer exists before setupDots looks it up.
     */
    init {
        FrameLayout.inflate(getContext(), R.layout.view_dots_input_field, this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DotsInputField)
        try {
            // Only when the preview attribute is true are default-length dots built here;
            // otherwise dots come from setDots alone.
            if (array.getBoolean(R.styleable.DotsInputField_preview, false)) {
                setupDots()
            }
        } finally {
            // Recycled in finally so the typed array is released even if the dot setup throws.
            array.recycle()
        }
    }

    private fun setupDots() {
        val length = resources.getInteger(R.integer.default_pin_length)
        val backgroundDrawable = placeholderDrawable

        addDots(getCachedView(R.id.dotsContainer) as LinearLayout, length, backgroundDrawable)

        // Fills dots 0 and 1 at once, so the preview shows a partly typed PIN.
        animateDot(0, animate = false)
        animateDot(1, animate = false)
    }

    private fun inflateDot(container: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.profile_pin_item, container, false)
    }

    private fun addDots(container: ViewGroup, length: Int, backgroundDrawable: Drawable) {
        // Appends to the container without removing its current children, so each call adds length
        // more dots.
        for (i in 0 until length) {
            val dot = inflateDot(container)
            styleDot(dot, backgroundDrawable)
            container.addView(dot)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use and memoizes findViewById results; a null result is stored, but
     * the null check makes the next call look it up again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * PinView calls this from its init with its pv_pinLength value and background drawable.
     */
    fun setDots(length: Int, dotBackground: Drawable) {
        this.pinLength = length

        val container = getCachedView(R.id.dotsContainer) as LinearLayout
        addDots(container, pinLength, dotBackground)
    }

    /**
     * A position with no child is ignored. With animate, scale and alpha reach 1 over 300 ms and
     * the end action may report completion; without it the values are set at once and completion
     * is never reported.
     */
    internal fun animateDot(index: Int, animate: Boolean) {
        val container = getCachedView(R.id.dotsContainer) as LinearLayout
        val view = container.getChildAt(index)

        if (view != null) {
            if (animate) {
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .setInterpolator(interpolator)
                        .alpha(1f)
                        .withEndAction { notifyIfFull(this, index) }
                        .start()
            } else {
                view.scaleX = 1f
                view.scaleY = 1f
                view.alpha = 1f
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State of any other type goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        pinLength = state.pinLength
        val restoredValue = state.value
        value = ValueHolder(restoredValue)
        // Fills the restored dots without animation, so onPinComplete does not fire again after a
        // restore.
        for (i in restoredValue.indices) {
            animateDot(i, animate = false)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass returns null, null is returned and the value and pinLength are not
        // saved.
        return superState?.let {
            SavedState(it, value.value, pinLength)
        }
    }

    /**
     * Wraps the string so PinView can change it in place; it starts empty by default.
     */
    internal class ValueHolder(v: String = "") {
        var value: String = ""

        init {
            value = v
        }
    }

    /**
     * The Parcel constructor reads the string and then the int, the same order writeToParcel
     * writes them.
     */
    internal class SavedState : View.BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DotsInputField.SavedState> {
                override fun createFromParcel(source: Parcel): DotsInputField.SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        internal val value: String
        internal val pinLength: Int

        constructor(superState: Parcelable, value: String, pinLength: Int) : super(superState) {
            this.value = value
            this.pinLength = pinLength
        }

        private constructor(inn: Parcel) : super(inn) {
            // A null string read from the Parcel becomes an empty value.
            value = inn.readString() ?: ""
            pinLength = inn.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out?.writeString(value)
            out?.writeInt(pinLength)
        }
    }

    fun setOnValueChangeListener(callback: OnValueChangeListener) {
        this.valueChangeListener = callback
    }

    /**
     * PinView calls onValueChanged with the old and new value each time it adds or removes a
     * digit; onPinComplete gets the full value after the last dot has animated.
     */
    interface OnValueChangeListener {
        fun onValueChanged(oldValue: String, newValue: String)
        fun onPinComplete(value: String)
    }
}
