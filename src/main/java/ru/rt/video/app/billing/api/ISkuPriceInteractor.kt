/*
 * Reports asynchronously whether subscription prices and in-app SKU prices are available.
 */
package ru.rt.video.app.billing.api

import io.reactivex.Single

interface ISkuPriceInteractor {

    fun isSubsPriceAvailable(): Single<Boolean>

    fun isInappPriceAvailable(): Single<Boolean>
}
