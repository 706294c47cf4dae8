/*
 * Supplies the billing feature's objects to Dagger. The events manager, billing manager,
 * interactor and price interactor are built directly, and the interactor is also exposed as
 * IBillingEvents. The API, prefs, app info helper, cache manager and dispatcher arrive as
 * parameters and are not provided by this module. No method carries a scope annotation, so each
 * injection request runs its method again and gets a new instance.
 */
package ru.rt.video.app.billing.di

import dagger.Module
import dagger.Provides

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.BillingEventsManager
import ru.rt.video.app.billing.BillingInteractor
import ru.rt.video.app.billing.BillingManager
import ru.rt.video.app.billing.SkuPriceInteractor
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.billing.service.PurchaseServiceDispatcher
import ru.rt.video.app.push.api.events.IBillingEvents
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.CacheManager

@Module
internal object BillingFeatureModule {

    /**
     * Менеджер событий биллинга
     */
    @JvmStatic
    @Provides
    fun createEventsManager(): IBillingEventsManager {
        return BillingEventsManager()
    }

    /**
     * Основной интерактор обработки покупок
     */
    @JvmStatic
    @Provides
    fun createBillingInteractor(
        api: IRemoteApi,
        billingPrefs: IBillingPrefs,
        purchaseServiceDispatcher: PurchaseServiceDispatcher,
        billingEventsManager: IBillingEventsManager,
        appInfoHelper: AppInfoHelper,
        cacheManager: CacheManager
    ): IBillingInteractor {
        return BillingInteractor(api, billingPrefs, purchaseServiceDispatcher, billingEventsManager, appInfoHelper, cacheManager)
    }

    /**
     * Получение цен товаров.
     */
    @JvmStatic
    @Provides
    fun createSkuPriceInteractor(
        api: IRemoteApi,
        billingPrefs: IBillingPrefs,
        billingManager: IBillingManager
    ): ISkuPriceInteractor {
        return SkuPriceInteractor(api, billingPrefs, billingManager)
    }

    /**
     * Интерактор покупок в роли источника событий биллинга
     */
    @JvmStatic
    @Provides
    fun asBillingEvents(billingInteractor: IBillingInteractor): IBillingEvents {
        // Resolving this binding fails with ClassCastException unless the interactor instance also
        // implements IBillingEvents.
        return billingInteractor as IBillingEvents
    }

    /**
     * Менеджер биллинга
     */
    @JvmStatic
    @Provides
    fun createBillingManager(): IBillingManager {
        return BillingManager()
    }
}
