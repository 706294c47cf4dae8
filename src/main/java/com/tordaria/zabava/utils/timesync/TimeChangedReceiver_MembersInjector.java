/*
 * Assigns the field directly, so timeSyncController must not be private; run this before the
 * receiver reads it.
 */
package com.tordaria.zabava.utils.timesync;

/**
 * Sets the receiver's injected field.
 */
public final class TimeChangedReceiver_MembersInjector {
  public static void injectTimeSyncController(TimeChangedReceiver instance, TimeSyncController timeSyncController) {
    instance.timeSyncController = timeSyncController;
  }
}
