/*
 * Extends the feature provider with a method that fills PurchaseSyncService's @Inject fields from
 * this component's bindings.
 */
package ru.rt.video.app.billing.di

import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.billing.service.PurchaseSyncService

internal interface BillingFeatureComponent : IBillingFeatureProvider {

    /**
     * Внедрение зависимостей в PurchaseSyncService
     */
    fun inject(service: PurchaseSyncService)
}
