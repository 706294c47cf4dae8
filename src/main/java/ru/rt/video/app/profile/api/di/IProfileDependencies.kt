/*
 * Lists what the profile module needs from outside it: billing, reminders and price interactors,
 * the remote API and its balancer, cache and memory-policy helpers, profile preferences, the
 * system info loader, an Android Context and two analytics managers. The ProfileModule factory
 * methods take these same types as their parameters.
 */
package ru.rt.video.app.profile.api.di

import android.content.Context
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper

interface IProfileDependencies {

    val billingInteractor: IBillingInteractor

    val remindersInteractor: IRemindersInteractor

    val skuPriceInteractor: ISkuPriceInteractor

    val remoteApi: IRemoteApi

    val apiBalancer: IApiBalancer

    val cacheManager: CacheManager

    val memoryPolicyHelper: MemoryPolicyHelper

    val profilePrefs: IProfilePrefs

    val systemInfoLoader: SystemInfoLoader

    val context: Context

    val appsFlyerAnalyticManager: AppsFlyerAnalyticManager

    val analyticManager: AnalyticManager
}
