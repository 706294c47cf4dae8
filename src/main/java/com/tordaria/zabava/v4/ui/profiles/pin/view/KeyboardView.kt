/*
 * Inflates a keyboard layout into this GridLayout and turns clicks on the direct children of its
 * keyboardView ConstraintLayout into KeyboardListener calls. The children with ids keyboardClear
 * and keyboardResetPin map to onClear and onResetPin, and any other child that is a TextView
 * reports its text as a digit. Clicks before a listener is set are dropped.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout
import com.tordaria.zabava.v4.app4.R
import java.util.HashMap

class KeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GridLayout(context, attrs, defStyleAttr) {

    private var keyboardListener: KeyboardListener? = null

    init {
        GridLayout.inflate(getContext(), R.layout.keyboard_view, this)

        // Only direct children of this container get click handlers; views nested deeper get none.
        val keyboardView = getCachedView(R.id.keyboardView) as ConstraintLayout

        for (i in 0 until keyboardView.childCount) {
            val child = keyboardView.getChildAt(i)
            child.setOnClickListener { view ->
                val id = view.id
                when (id) {
                    R.id.keyboardClear -> {
                        keyboardListener?.onClear()
                    }
                    R.id.keyboardResetPin -> {
                        keyboardListener?.onResetPin()
                    }
                    else -> {
                        // A child that is neither special key nor a TextView does nothing; the
                        // whole text is passed on and PinView uses only its first character.
                        if (view is TextView) {
                            keyboardListener?.onDigitEntered(view.text.toString())
                        }
                    }
                }
            }
        }
    }

    fun setKeyboardListener(keyboardListener: KeyboardListener) {
        this.keyboardListener = keyboardListener
    }

    interface KeyboardListener {
        fun onDigitEntered(number: String)
        fun onClear()
        fun onResetPin()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Memoizes findViewById results by id; a stored null is looked up again on the next call.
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
}
