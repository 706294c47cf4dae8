/*
 * Checks, on every global layout pass, how much of the root view the visible window frame leaves
 * uncovered, and reports that height as a shown keyboard or calls onKeyboardHidden.
 */
package ru.rt.video.app.feature.login.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import ru.rt.video.app.utils.dpToPx

abstract class KeyboardListener(private val rootLayout: View) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        private val keyboardHeightThreshold = dpToPx(100)
    }

    abstract fun onKeyboardShown(keyboardHeight: Int)
    abstract fun onKeyboardHidden()

    override fun onGlobalLayout() {
        val displayFrame = Rect()
        rootLayout.getWindowVisibleDisplayFrame(displayFrame)
        // Example: root 1920 px with a visible frame from 0 to 1100 gives 820, which counts as
        // shown if it is above dpToPx(100).
        val heightDiff = rootLayout.rootView.height - (displayFrame.bottom - displayFrame.top)
        if (heightDiff > keyboardHeightThreshold) {
            onKeyboardShown(heightDiff)
        } else {
            onKeyboardHidden()
        }
    }
}
