/*
 * Rx error consumer that logs a fixed message and discards the error it receives.
 */
package ru.rt.video.app.push.internal

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ProfileDeletedErrorConsumer : Consumer<Any?> {

    override fun accept(t: Any?) {
        Timber.e("Handling profile deleted event failed!")
    }
}
