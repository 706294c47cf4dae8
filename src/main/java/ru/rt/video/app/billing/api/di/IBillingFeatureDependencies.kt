package ru.rt.video.app.billing.api.di

import android.content.Context

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * Everything the billing feature takes from the host app. The feature builds nothing listed here
 * itself, so each member must be supplied from outside.
 */
interface IBillingFeatureDependencies {

    /**
     * API для запросов к серверу
     */
    val remoteApi: IRemoteApi

    /**
     * Настройки биллинга
     */
    val billingPrefs: IBillingPrefs

    /**
     * Интерфейс сетевых настроек приложения
     */
    val networkPrefs: INetworkPrefs

    /**
     * Менеджер кэша
     */
    val cacheManager: CacheManager

    /**
     * Утилита для работы с информацией о приложении
     */
    val appInfoHelper: AppInfoHelper

    /**
     * Schedulers/RxJava
     */
    val rxSchedulers: RxSchedulersAbs

    /**
     * Контекст
     */
    val context: Context
}
