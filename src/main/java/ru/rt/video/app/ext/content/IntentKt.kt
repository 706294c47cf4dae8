package ru.rt.video.app.ext.content

import android.content.Intent
import ru.rt.video.app.ext.os.toBundle

fun <T : Intent> T.withArguments(vararg params: Pair<String, Any?>) = also { intent ->
    intent.putExtras(toBundle(*params))
}

/**
 * Copies intent data, action and extras to passed intent.
 *
 * @param[to] the destination intent.
 */
fun Intent.copyContentTo(to: Intent) {
    // Action and data overwrite the destination's, even with null; extras are merged only when
    // present.
    to.action = action
    to.data = data
    extras?.also { to.putExtras(it) }
}
