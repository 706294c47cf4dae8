/*
 * Enters a PIN key by key: each digit taps the keypad child showing exactly that digit. It fails
 * if no key matches or the key is off screen.
 */
package ru.rt.video.app.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R

/** Taps the digits of [pin] on the PIN keypad inside [screen], as a user does. */
fun enterPin(screen: View, pin: String) {
    val keys = screen.findViewById<ViewGroup>(R.id.keyboardView)!!
    pin.forEach { digit ->
        (0 until keys.childCount).map { keys.getChildAt(it) }.first { (it as? TextView)?.text == digit.toString() }.tapShown()
    }
}
