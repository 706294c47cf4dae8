/*
 * Global RxJava error handler: undeliverable exceptions are only logged, and any other throwable
 * goes to the current thread's uncaught exception handler.
 */
package com.tordaria.zabava

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import timber.log.Timber

private object CoreApplicationOnCreate3 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The wrapped cause, not the wrapper, is logged.
        if (e is UndeliverableException) {
            Timber.d(e.cause, "not handled undeliverable exception caught by global rx error handler")
        } else {
            Timber.d(e, "Everyone buckle up and get ready for a crash")
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e)
        }
    }
}
