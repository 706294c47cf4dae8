/*
 * Asks the server whether a channel or a media item file is purchased, and polls until the answer
 * is final. Both public methods delegate to one recursive loader. While a reply carries a purchase
 * check timeout, the loader subscribes to itself again after that many seconds. Otherwise it maps
 * the purchased flag to Available or PurchaseError.
 */
package com.tordaria.zabava.interactors.content

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.rt.video.app.api.IRemoteApi

class ContentAvailabilityInteractor(private val remoteApi: IRemoteApi): IContentAvailabilityInteractor {

    override fun getChannelAvailability(channelId: Int): Single<AvailabilityInfo> {
        // Channels pass null as progressId, since they have no file to track.
        return fetchAvailability(false, channelId, null)
    }

    override fun getMediaItemAvailability(mediaItemId: Int, fileId: Int): Single<AvailabilityInfo> {
        return fetchAvailability(true, mediaItemId, fileId)
    }

    private fun fetchAvailability(
        isMediaItem: Boolean,
        id: Int,
        progressId: Int?
    ): Single<AvailabilityInfo> {
        // This is local so it can call itself for each poll, and every call builds a fresh request
        // Single.
        fun loadAvailability(
            isMediaItem: Boolean,
            id: Int,
            progressId: Int?
        ): Single<AvailabilityInfo> {
            return remoteApi.contentAvailability(
                if (isMediaItem) "media_item" else "channel",
                id,
                progressId
            )
                .flatMap { availability ->
                    val timeout = availability.purchaseCheckTimeout
                    // While the purchase is still being checked, poll again after the given timeout
                    if (timeout != null) {
                        // delaySubscription holds off the next request until the timer fires. For
                        // example, a timeout of 5 sends it 5 seconds after this reply. Polling
                        // continues as long as each reply carries a timeout.
                        loadAvailability(isMediaItem, id, progressId)
                            .delaySubscription(
                                Observable.timer(
                                    timeout.toLong(),
                                    TimeUnit.SECONDS,
                                    Schedulers.computation()
                                )
                            )
                    } else {
                        // A null timeout means the check is finished, and isPurchased alone picks
                        // the result.
                        Single.just(
                            if (availability.isPurchased) AvailabilityInfo.Available()
                            else AvailabilityInfo.PurchaseError()
                        )
                    }
                }
            }
        return loadAvailability(isMediaItem, id, progressId)
    }
}
