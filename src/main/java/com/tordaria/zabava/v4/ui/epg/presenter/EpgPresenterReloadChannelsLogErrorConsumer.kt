/*
 * Error consumer that casts its argument to Throwable and logs it at debug level as a failed
 * channel update after a purchase.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object EpgPresenterReloadChannelsLogErrorConsumer : Consumer<Any> {
    override fun accept(it: Any) {
        Timber.d(it as Throwable, "problem to update channels info after purchase")
    }
}
