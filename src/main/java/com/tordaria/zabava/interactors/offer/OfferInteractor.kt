/*
 * Fetches the current offer from the remote API with no caching or mapping.
 */
package com.tordaria.zabava.interactors.offer

import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.OfferResponse

class OfferInteractor(private val api: IRemoteApi) {

    fun getOffer(): Single<OfferResponse> = api.getOffer()
}
