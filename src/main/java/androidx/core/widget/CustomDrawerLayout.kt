/*
 * Extends DrawerLayout with a switch: while unableToInterceptTouchEvent is true, the layout never
 * intercepts touches, so child views receive them; otherwise interception is left to DrawerLayout.
 */
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : DrawerLayout(context, attrs, defStyle) {

    var unableToInterceptTouchEvent = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (unableToInterceptTouchEvent) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

}
