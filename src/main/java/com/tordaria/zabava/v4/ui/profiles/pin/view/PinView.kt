/*
 * Builds the PIN screen from a keyboard, a dots field, a title, error text, a close button, a
 * remember checkbox and a progress bar, and sits between the keyboard and the dots field. Digits
 * from KeyboardView are appended here to the DotsInputField value and that dot is animated; when
 * the last dot's animation ends, DotsInputField calls onPinComplete, which is passed on as
 * PinListener.onPinEntered. onClear removes the last character and shrinks its dot, and clearPin
 * empties the value and shrinks every dot. Error text from showError stays until the next digit,
 * and setTitle hides the progress bar.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R
import androidx.core.widget.ContentLoadingProgressBar
import java.util.HashMap
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show

class PinView @JvmOverloads constructor(context: Context,
                                    attrs: AttributeSet? = null,
                                    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DotsInputField.OnValueChangeListener,
        KeyboardView.KeyboardListener {

    private var pinListener: PinListener? = null

    init {
        inflate(getContext(), R.layout.profile_pin_view, this)

        // This view registers as the listener of both children, so keyboard input reaches the dots
        // field only through it.
        val keyboard = getCachedView(R.id.pinKeyboard) as KeyboardView
        keyboard.setKeyboardListener(this)
        val inputField = getCachedView(R.id.dotsField) as DotsInputField
        inputField.setOnValueChangeListener(this)

        val closePin = getCachedView(R.id.closePin) as ImageView
        closePin.setOnClickListener { pinListener?.onCloseClicked() }

        val rememberPinCheckBox = getCachedView(R.id.rememberPinCheckBox) as CheckBox
        rememberPinCheckBox.setOnCheckedChangeListener { _, isChecked -> pinListener?.onRememberChanged(isChecked) }

        val array = context.obtainStyledAttributes(attrs, R.styleable.PinView)
        try {
            // Dot count comes from pv_pinLength and falls back to the default_pin_length resource.
            val length = array.getInt(R.styleable.PinView_pv_pinLength, resources.getInteger(R.integer.default_pin_length))

            val backgroundDrawable: Drawable
            // On API 21 and later the theme-aware getDrawable is used, below it the deprecated
            // one; both fall back to pin_view_background when pv_pinBackground is absent.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                backgroundDrawable = array.getDrawable(R.styleable.PinView_pv_pinBackground)
                        ?: resources.getDrawable(R.drawable.pin_view_background, context.theme)
            } else {
                @Suppress("DEPRECATION")
                backgroundDrawable = array.getDrawable(R.styleable.PinView_pv_pinBackground)
                        ?: resources.getDrawable(R.drawable.pin_view_background)
            }
            val dotsInputField = getCachedView(R.id.dotsField) as DotsInputField
            dotsInputField.setDots(length, backgroundDrawable)
        } finally {
            array.recycle()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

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

    override fun onResetPin() {
        pinListener?.onPinReset()
    }

    /**
     * Example: value "123" becomes "12", the listener gets ("123", "12"), and the dot at index 2
     * goes back to its empty look. With an empty value nothing happens.
     */
    override fun onClear() {
        val inputField = getCachedView(R.id.dotsField) as DotsInputField
        val value = inputField.value.value
        if (value.isNotEmpty() && inputField.value.value.isNotEmpty()) {
            inputField.value.value = inputField.value.value.substring(0, inputField.value.value.length - 1)
            val newValue = inputField.value.value

            // notify listener
            inputField.valueChangeListener?.onValueChanged(value, newValue)

            val dotsContainer = inputField.getCachedView(R.id.dotsContainer) as LinearLayout
            val view = dotsContainer.getChildAt(newValue.length)
            view?.animate()
                    ?.scaleX(0.7f)
                    ?.scaleY(0.7f)
                    ?.setDuration(300)
                    ?.setInterpolator(inputField.interpolator)
                    ?.alpha(0.12f)
                    ?.start()
        }
    }

    /**
     * Does nothing; this view acts only on completion.
     */
    override fun onValueChanged(oldValue: String, newValue: String) {}

    override fun onPinComplete(value: String) {
        pinListener?.onPinEntered(value)
    }

    private val interpolator = OvershootInterpolator()

    /**
     * Built on first use by setTitle; it scales the title from 110% down to 100% width.
     */
    private val titleScaleXAnimator by lazy {
        ObjectAnimator.ofFloat(getCachedView(R.id.pinCodeTitle) as TextView, View.SCALE_X, 1.1f, 1.0f)
    }

    private val titleScaleYAnimator by lazy {
        ObjectAnimator.ofFloat(getCachedView(R.id.pinCodeTitle) as TextView, View.SCALE_Y, 1.1f, 1.0f)
    }

    /**
     * Set by showError and cleared by the next digit, which also hides the error view.
     */
    private var showingError: Boolean = false

    override fun onDigitEntered(number: String) {
        if (showingError) {
            showingError = false

            val errorView = getCachedView(R.id.pinCodeError) as TextView
            errorView.hide()
        }

        val inputField = getCachedView(R.id.dotsField) as DotsInputField
        val digit = number[0]
        val oldValue = inputField.value.value

        // Digits past pinLength are dropped. Example: with pinLength 4 and value "123", digit "4"
        // makes "1234" and animates dot 3, whose end action reports completion; a fifth digit
        // changes nothing.
        if (oldValue.length != inputField.pinLength) {
            val value = inputField.value
            value.value += digit

            inputField.valueChangeListener?.onValueChanged(oldValue, inputField.value.value)

            inputField.animateDot(oldValue.length, animate = true)
        }
    }

    /**
     * Shrinks every dot, filled or not, and then empties the value at once, without calling
     * onValueChanged.
     */
    fun clearPin() {
        val inputField = getCachedView(R.id.dotsField) as DotsInputField
        val dotsContainer = inputField.getCachedView(R.id.dotsContainer) as LinearLayout
        for (i in 0 until dotsContainer.childCount) {
            val view = dotsContainer.getChildAt(i)
            view?.animate()
                    ?.scaleX(0.7f)
                    ?.scaleY(0.7f)
                    ?.setDuration(300)
                    ?.setInterpolator(inputField.interpolator)
                    ?.alpha(0.12f)
                    ?.start()
        }
        inputField.value.value = ""
    }

    /**
     * The error stays visible until onDigitEntered hides it on the next key press.
     */
    fun showError(text: String) {
        showingError = true

        val errorView = getCachedView(R.id.pinCodeError) as TextView
        errorView.text = text

        val errorView2 = getCachedView(R.id.pinCodeError) as TextView
        errorView2.show()
    }

    /**
     * Any setTitle call hides this bar again.
     */
    fun showProgress() {
        val progressBar = getCachedView(R.id.progressBar) as ContentLoadingProgressBar
        progressBar.show()
    }

    fun hideProgress() {
        val progressBar = getCachedView(R.id.progressBar) as ContentLoadingProgressBar
        progressBar.hide()
    }

    fun setPinListener(pinListener: PinListener) {
        this.pinListener = pinListener
    }

    interface PinListener {
        fun onPinEntered(pin: String)
        fun onPinReset()
        fun onCloseClicked()
        fun onRememberChanged(isRemembered: Boolean)
    }

    /**
     * Hides the progress bar, sets the text and plays a 500 ms scale pulse; the same two lazy
     * animators are reused on each call.
     */
    fun setTitle(text: String) {
        hideProgress()

        val pinTitleTextView = getCachedView(R.id.pinCodeTitle) as TextView
        pinTitleTextView.text = text

        val set = AnimatorSet()
        set.playTogether(titleScaleXAnimator, titleScaleYAnimator)
        set.interpolator = interpolator
        set.duration = 500

        set.start()
    }
}
