/*
 * Supplies MediaPositionSender with periodic and immediate position requests to post.
 */
package com.tordaria.zabava.utils

import ru.rt.video.app.networkdata.data.MediaPositionRequest

interface MediaPositionRequestProvider {
    fun getPeriodicPositionRequest(): MediaPositionRequest
    fun getImmediatePositionRequest(): MediaPositionRequest
}
