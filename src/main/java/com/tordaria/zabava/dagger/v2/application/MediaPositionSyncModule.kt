/*
 * Provides MediaPositionSender by passing it the media position interactor, the Rx schedulers and
 * the offline interactor from the graph. The method is static through @JvmStatic and unscoped, so
 * each injection receives a new sender.
 */
package com.tordaria.zabava.dagger.v2.application

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.utils.MediaPositionSender
import dagger.Module
import dagger.Provides
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object MediaPositionSyncModule {
    @Provides
    @JvmStatic
    fun provideMediaPositionSender(mediaPositionInteractor: IMediaPositionInteractor,
                                   rxSchedulersAbs: RxSchedulersAbs,
                                   offlineInteractor: IOfflineInteractor): MediaPositionSender {
        return MediaPositionSender(mediaPositionInteractor, rxSchedulersAbs, offlineInteractor)
    }
}
