/*
 * Supplies Dagger with the download-options screen objects: a presenter built from the offline
 * interactor, the download control helper and the Rx schedulers, and a list adapter built on a
 * delegate. Dagger builds the delegate from UiEventsHandler first and then hands it to the
 * adapter.
 */
package ru.rt.video.app.di.download

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapter
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapterDelegate
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object DownloadOptionsModule {
    /**
     * There is no scope annotation, so Dagger builds a new presenter each time one is requested.
     */
    @Provides
    fun provideDownloadOptionsPresenter(
        offlineInteractor: IOfflineInteractor,
        downloadControlHelper: DownloadControlHelper,
        rxSchedulersAbs: RxSchedulersAbs,
    ): DownloadOptionsPresenter {
        return DownloadOptionsPresenter(offlineInteractor, downloadControlHelper, rxSchedulersAbs)
    }

    /**
     * The delegate argument is the one made by provideDownloadOptionsAdapterDelegate below, so the
     * adapter carries that handler.
     */
    @Provides
    fun provideDownloadOptionsAdapter(downloadOptionsAdapterDelegate: DownloadOptionsAdapterDelegate): DownloadOptionsAdapter {
        return DownloadOptionsAdapter(downloadOptionsAdapterDelegate)
    }

    @Provides
    fun provideDownloadOptionsAdapterDelegate(uiEventsHandler: UiEventsHandler): DownloadOptionsAdapterDelegate {
        return DownloadOptionsAdapterDelegate(uiEventsHandler)
    }
}
