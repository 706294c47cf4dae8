/*
 * Refreshes store prices for billing SKUs and caches them as formatted strings in billing
 * preferences, reporting success as a Single<Boolean>. Purchase options from the remote services
 * list are split into in-app SKUs (null serviceId) and subscription SKUs (non-null serviceId), and
 * each group is queried from the billing manager. In-app prices are kept in the prefs' prices map
 * and subscription prices in its descriptions map. Each refresh reads the whole cached map,
 * overwrites the entries for returned SKUs and saves the map back. The two public checks combine
 * the per-type results with a logical AND.
 */
package ru.rt.video.app.billing

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.billing.api.data.BillingSkuType
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.networkdata.data.Currency
import ru.rt.video.app.networkdata.data.PurchaseOption
import timber.log.Timber

class SkuPriceInteractor(
    private val api: IRemoteApi,
    private val billingPrefs: IBillingPrefs,
    private val billingManager: IBillingManager
) : ISkuPriceInteractor {

    /**
     * Thirty fixed SKUs, tier1 through tier30, which isInappPriceAvailable refreshes as in-app
     * products without checking the cache.
     */
    private val tierSkus = (1..30)
        .map { "ru.rt.itv.tier$it" }
        .toSet()

    /**
     * The cache is read inside map, so entries for SKUs missing from the response survive. The map
     * is saved even when the response is not OK, and the result is true only for OK. Errors become
     * false, so a failure here does not fail the zip that runs it.
     */
    private fun refreshSkus(type: BillingSkuType, skus: Set<String>): Single<Boolean> {
        return billingManager.querySkuDetails(type, skus.toList())
            .map { skuDetails ->
                val prices = getCachedPrices(type)
                Timber.d("refreshSkus $type prices loaded: ")
                // A null value list adds nothing but still re-saves the existing map.
                skuDetails.value?.forEach {
                    prices[it.sku] = formatPrice(it)
                    Timber.d("$type ${it.sku} - ${prices[it.sku]}")
                }
                saveSkuPrices(type, prices)
                Timber.d("refreshSkus $type success")
                skuDetails.billingResponse == BillingResponse.OK
            }
            .onErrorReturn {
                Timber.e(it, "refreshSkus $type failed with exception")
                false
            }
    }

    /**
     * An empty set counts as success and makes no billing query.
     */
    private fun refreshSkusIfNotInCache(type: BillingSkuType, skus: Set<String>): Single<Boolean> {
        if (skus.isEmpty()) {
            return Single.just(true)
        }
        Timber.d("refreshSkusIfNotInCache called for ${skus.size} $type skus")
        val cachedPrices = getCachedPrices(type)
        val skusToRefresh = skus
            .filter { it !in cachedPrices }
            .toSet()
        // For example, 5 requested SKUs with 3 already cached give 2 to refresh, and 3 is logged
        // as found.
        val cachedSkusCount = skus.size - skusToRefresh.size
        Timber.d("$cachedSkusCount found in cache, ${skusToRefresh.size} $type skus need to be refreshed")
        return if (skusToRefresh.isEmpty()) {
            Single.just(true)
        } else {
            refreshSkus(type, skusToRefresh)
        }
    }

    /**
     * refreshSkus has no empty check, so a group with no options still sends a query with an empty
     * list.
     */
    private fun refreshPurchaseOptions(purchaseOptions: ArrayList<PurchaseOption>?): Single<Boolean> = if (purchaseOptions.isNullOrEmpty()) {
        Single.just(true)
    } else {
        Single.zip(
            refreshSkus(
                BillingSkuType.INAPP,
                purchaseOptions.filter { it.serviceId == null }.map { it.androidId }.toSet()
            ),
            refreshSkus(
                BillingSkuType.SUBS,
                purchaseOptions.filter { it.serviceId != null }.map { it.androidId }.toSet()
            ),
            BiFunction<Boolean, Boolean, Boolean> { inapp, subs ->
                inapp && subs
            }
        )
    }

    /**
     * Blank androidId values are dropped, and only SKUs absent from the type's cache are queried.
     */
    private fun refreshPurchaseOptionsNotInCache(purchaseOptions: ArrayList<PurchaseOption>?): Single<Boolean> =
        if (purchaseOptions.isNullOrEmpty()) {
            Single.just(true)
        } else {
            Single.zip(
                refreshSkusIfNotInCache(
                    BillingSkuType.INAPP,
                    purchaseOptions.filter { it.serviceId == null }.map { it.androidId }.filter { it.isNotBlank() }.toSet()
                ),
                refreshSkusIfNotInCache(
                    BillingSkuType.SUBS,
                    purchaseOptions.filter { it.serviceId != null }.map { it.androidId }.filter { it.isNotBlank() }.toSet()
                ),
                BiFunction<Boolean, Boolean, Boolean> { inapp, subs -> inapp && subs }
            )
        }

    /**
     * Services whose purchaseOptions is null contribute nothing to the flattened list.
     */
    private fun getAllServicesPurchaseOptions(): Single<ArrayList<PurchaseOption>> =
        api.getServices(null, 20).map {
            arrayListOf<PurchaseOption>().apply {
                it.items.forEach { service ->
                    service.purchaseOptions?.also { options -> addAll(options) }
                }
            }.also { options ->
                Timber.d("retrieved ${it.items.size} services and ${options.size} purchase options to update")
            }
        }

    /**
     * Both types are refreshed regardless of the cache. refreshSkus turns its own errors into
     * false, but an error from getServices is not caught here and fails the returned Single.
     */
    override fun isInappPriceAvailable(): Single<Boolean> = Single.zip(
        refreshSkus(BillingSkuType.INAPP, tierSkus),
        getAllServicesPurchaseOptions().flatMap { refreshPurchaseOptions(it) },
        BiFunction<Boolean, Boolean, Boolean> { tiersSuccess, servicesSuccess -> tiersSuccess && servicesSuccess })

    /**
     * Any error, including one from getServices, becomes false here.
     */
    override fun isSubsPriceAvailable(): Single<Boolean> = getAllServicesPurchaseOptions()
        .flatMap { refreshPurchaseOptionsNotInCache(it) }
        .onErrorReturn {
            Timber.e(it, "failed to refresh services skus")
            false
        }

    // Rouble prices are shown in whole roubles; other currencies keep the store's formatted price.
    private fun formatPrice(it: BillingSkuDetails) = if (it.priceCurrencyCode == Currency.RUB.name) {
        "${it.priceAmountMicros / MICROS_IN_UNIT}${Currency.RUB.symbol}"
    } else {
        it.price
    }

    /**
     * Returns a mutable copy so refreshSkus can add entries before saving.
     */
    private fun getCachedPrices(type: BillingSkuType): MutableMap<String, String> = if (type == BillingSkuType.INAPP) {
        billingPrefs.getPrices().toMutableMap()
    } else {
        billingPrefs.getDescriptions().toMutableMap()
    }

    private fun saveSkuPrices(type: BillingSkuType, prices: MutableMap<String, String>) {
        // Any type other than INAPP is saved to descriptions, matching the else branch of
        // getCachedPrices.
        when (type) {
            BillingSkuType.INAPP -> billingPrefs.savePrices(prices)
            else -> billingPrefs.saveDescriptions(prices)
        }
    }

    companion object {
        /**
         * Used by formatPrice. For example, 149_990_000 micros gives 149, because Long division
         * drops the fraction.
         */
        private const val MICROS_IN_UNIT = 1_000_000L
    }
}
