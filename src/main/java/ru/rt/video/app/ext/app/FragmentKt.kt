/*
 * Fragment helpers that read the display size, attach arguments built by toBundle, and show an
 * AlertDialog from string resources; getDisplaySize and showDialog call requireActivity, so they
 * throw when the fragment has no activity.
 */
package ru.rt.video.app.ext.app

import android.graphics.Point
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.rt.video.app.ext.os.toBundle

fun Fragment.getDisplaySize(): Point {
    val display = requireActivity().windowManager.defaultDisplay
    return Point().also(display::getSize)
}

/**
 * Returns the same fragment, so it can be chained right after construction.
 */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>) = also { fragment ->
    fragment.arguments = toBundle(*params)
}

fun Fragment.showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, action: (AlertDialog.Builder.() -> Unit)? = null) {
    AlertDialog.Builder(requireActivity())
        .setTitle(titleRes)
        .setMessage(messageRes)
        .also { dialogBuilder -> action?.invoke(dialogBuilder) }
        .show()
}
