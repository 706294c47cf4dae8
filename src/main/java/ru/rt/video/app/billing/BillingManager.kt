package ru.rt.video.app.billing

import io.reactivex.ObservableEmitter

/**
 * onNext must come first. Values emitted after onComplete are dropped.
 */
fun <T> ObservableEmitter<T>.emitAndComplete(value: T) {
    onNext(value)
    onComplete()
}
