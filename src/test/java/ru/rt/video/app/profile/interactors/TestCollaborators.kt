/*
 * Shared collaborators for the profile and auth tests: fixed answers for the price checks, an
 * alarm manager that does nothing, and an extension that builds a RemindersInteractor from a
 * StandInApi's api, prefs and sessionIdInterceptor.
 */
package ru.rt.video.app.profile.interactors

import io.reactivex.Single
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.reminders.RemindersInteractor
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper

/**
 * SKU prices come from Play Billing, which is not reachable in a test: they answer as present.
 */
object PricesPresent : ISkuPriceInteractor {
    /**
     * Both answer true at once, so code that waits on prices never blocks.
     */
    override fun isSubsPriceAvailable(): Single<Boolean> = Single.just(true)
    override fun isInappPriceAvailable(): Single<Boolean> = Single.just(true)
}

/**
 * Reminder alarms are not under test here: none is set.
 */
object NoAlarms : IRemindersAlarmManager {
    override fun setAlarmById(reminderId: Int) {}
    override fun setAlarms(reminders: List<BaseContentItem>) {}
    override fun setAlarm(epg: Epg) {}
}

/**
 * prefs fills two constructor parameters. The caller passes cacheManager so that the reminders
 * share a cache with the interactor under test.
 */
fun StandInApi.remindersInteractor(cacheManager: CacheManager) =
    RemindersInteractor(api, MemoryPolicyHelper(), prefs, prefs, cacheManager, NoAlarms, sessionIdInterceptor)
