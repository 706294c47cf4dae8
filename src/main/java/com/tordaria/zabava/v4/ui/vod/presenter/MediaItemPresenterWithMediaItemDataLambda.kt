/*
 * Click handler for a download control that forwards the captured offline asset to the download
 * control helper.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.v4.ui.vod.view.IMediaItemView
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset

class MediaItemPresenterWithMediaItemDataLambda(private val asset: OfflineAsset, private val presenter: MediaItemPresenter, private val downloadState: DownloadState) : Function0<Unit> {
  override fun invoke() {
    // The first callback is a no-op, and the second triggers the view's download UI action, itself
    // with a no-op.
    presenter.downloadControlHelper.onControlClicked(
      this.asset,
      MediaItemPresenterOnDownloadEmpty1,
      { (presenter.viewState as IMediaItemView).doDownloadUIAction(MediaItemPresenterOnDownloadEmpty1); }
    );
  }
}
