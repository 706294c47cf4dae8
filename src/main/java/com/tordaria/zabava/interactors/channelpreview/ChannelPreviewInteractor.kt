/*
 * Forwards both preview calls straight to the remote API with no caching, retry or scheduling, so
 * callers choose the threads.
 */
package com.tordaria.zabava.interactors.channelpreview

import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.ChannelPreviewDuration
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedData
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedResponse

/**
 * The free preview of a blocked channel: how long it may still be watched, and the seconds
 * watched reported back.
 */
class ChannelPreviewInteractor(private val api: IRemoteApi) {

    fun getPreviewDuration(channelId: Int): Single<ChannelPreviewDuration> = api.loadChannelPreview(channelId)

    /**
     * Sends the data object as given; the server's response comes back unchanged inside the
     * Single.
     */
    fun updatePreviewViewed(data: ChannelPreviewViewedData): Single<ChannelPreviewViewedResponse> =
        api.sendChannelPreviewData(data)
}
