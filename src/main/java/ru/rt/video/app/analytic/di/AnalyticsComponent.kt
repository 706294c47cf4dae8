/*
 * Dagger singleton component that merges both analytics modules with external dependencies and
 * injects SpyEventsSendService.
 */
package ru.rt.video.app.analytic.di

import dagger.Component
import javax.inject.Singleton
import ru.rt.video.app.analytic.service.SpyEventsSendService

@Component(
    modules = [
        AnalyticsModule::class,
        AnalyticsApiModule::class
    ],
    dependencies = [IAnalyticsDependencies::class])
@Singleton
interface AnalyticsComponent : IAnalyticsProvider {
    fun inject(service: SpyEventsSendService)
}
