/*
 * Lists what the billing feature exposes to other modules: price lookup, the billing manager, the
 * purchase interactor and two event objects. BillingFeatureComponent extends it, and
 * BillingFeatureModule builds each value, with billingEvents taken from the interactor.
 */
package ru.rt.video.app.billing.api.di

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.push.api.events.IBillingEvents

interface IBillingFeatureProvider {

    /**
     * Получение цен товаров.
     */
    val skuPriceInteractor: ISkuPriceInteractor

    /**
     * Менеджер биллинга.
     */
    val billingManager: IBillingManager

    /**
     * Интерактор покупок.
     */
    val billingInteractor: IBillingInteractor

    /**
     * События биллинга.
     */
    val billingEvents: IBillingEvents

    /**
     * Менеджер событий биллинга.
     */
    val billingEventsManager: IBillingEventsManager
}
