/*
 * No-op callback used where a download step requires a function.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

internal object MediaItemPresenterOnDownloadEmpty1 : Function0<Unit> {
  override fun invoke() {
  }
}
