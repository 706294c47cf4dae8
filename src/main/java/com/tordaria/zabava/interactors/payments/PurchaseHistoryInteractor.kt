/*
 * Passes offset and limit to the remote API unchanged and keeps no cache, so the caller tracks
 * which page comes next.
 */
package com.tordaria.zabava.interactors.payments

import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.PurchaseHistoryResponse

/**
 * Pages of the account's purchase history.
 */
class PurchaseHistoryInteractor(private val api: IRemoteApi) {

    fun getPurchaseHistory(offset: Int, limit: Int): Single<PurchaseHistoryResponse> =
        api.getPurchaseHistory(offset, limit)
}
