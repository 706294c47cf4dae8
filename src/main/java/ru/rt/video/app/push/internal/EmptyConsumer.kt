/*
 * Rx consumer that accepts any value, including null, and ignores it.
 */
package ru.rt.video.app.push.internal

import io.reactivex.functions.Consumer

internal object EmptyConsumer : Consumer<Any?> {

    override fun accept(t: Any?) {}
}
