/*
 * Shared no-op success consumer whose emitted values are simply discarded.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer

internal object MediaItemPresenterAddToFavoritesEmptyConsumer : Consumer<Any> {
  override fun accept(t: Any) {
    // nothing to do
  }
}
