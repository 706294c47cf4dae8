package ru.rt.video.app.billing.api.preferences

import ru.rt.video.app.billing.api.data.PurchaseData
import ru.rt.video.app.networkdata.data.PurchaseOption

/**
 * Billing data store. Prices and descriptions are kept as string-to-string maps, and purchases as
 * a list.
 */
interface IBillingPrefs {

    /**
     * Возвращает ключ для варианта покупки
     */
    fun getPurchaseOptionKey(purchaseOption: PurchaseOption): String

    /**
     * Saves purchase data, which getPurchases reads back.
     */
    fun savePurchases(purchases: List<PurchaseData>)

    /**
     * Сохранение информации о ценах
     */
    fun savePrices(prices: Map<String, String>)

    /**
     * Сохранение описаний
     */
    fun saveDescriptions(descriptions: Map<String, String>)

    /**
     * Получение информации о ценах
     */
    fun getPrices(): Map<String, String>

    /**
     * Получение описаний
     */
    fun getDescriptions(): Map<String, String>

    /**
     * Получение информации о покупках
     */
    fun getPurchases(): List<PurchaseData>
}
