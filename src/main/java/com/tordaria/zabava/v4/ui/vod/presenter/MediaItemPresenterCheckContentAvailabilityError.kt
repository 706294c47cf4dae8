/*
 * Error callback for the content availability check that only logs the throwable through Timber.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object MediaItemPresenterCheckContentAvailabilityError : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Timber.e(error);
  }
}
