/*
 * Fills the three injected fields of a SpyEventsSendService that the system constructed. Each
 * static method sets one field directly, so the calls do not depend on each other's order and a
 * null value is stored as given.
 */
package ru.rt.video.app.analytic.service;

import io.reactivex.Scheduler;

import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor;
import ru.rt.video.app.analytic.repository.IAnalyticsRepository;

/**
 * Field setters for a SpyEventsSendService the system created; each assigns without a check.
 */
public final class SpyEventsSendService_MembersInjector {
  public static void injectAnalyticsRepository(SpyEventsSendService instance,
      IAnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectSpyAnalyticsInteractor(SpyEventsSendService instance,
      ISpyAnalyticsInteractor spyAnalyticsInteractor) {
    instance.spyAnalyticsInteractor = spyAnalyticsInteractor;
  }

  public static void injectScheduler(SpyEventsSendService instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
