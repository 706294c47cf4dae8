/*
 * Both checks return a Single of AvailabilityInfo; a media item needs its file id as well, a
 * channel only its own id.
 */
package com.tordaria.zabava.interactors.content

import io.reactivex.Single

/**
 * Asks the server whether a channel or a media item file may be played now.
 */
interface IContentAvailabilityInteractor {

    fun getChannelAvailability(channelId: Int): Single<AvailabilityInfo>

    fun getMediaItemAvailability(mediaItemId: Int, fileId: Int): Single<AvailabilityInfo>
}
