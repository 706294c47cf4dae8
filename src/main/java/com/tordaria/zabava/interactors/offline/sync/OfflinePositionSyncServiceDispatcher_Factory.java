/*
 * Dagger factory that builds an OfflinePositionSyncServiceDispatcher from an Android Context
 * supplied by a provider.
 */
package com.tordaria.zabava.interactors.offline.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePositionSyncServiceDispatcher_Factory
    implements Factory<OfflinePositionSyncServiceDispatcher> {
  private final Provider<Context> contextProvider;

  private OfflinePositionSyncServiceDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final OfflinePositionSyncServiceDispatcher get() {
    // A new dispatcher is made on every get(), and the context is fetched from the provider at
    // that moment rather than held by the factory.
    return new OfflinePositionSyncServiceDispatcher(contextProvider.get());
  }

  public static OfflinePositionSyncServiceDispatcher_Factory create(
      Provider<Context> contextProvider) {
    return new OfflinePositionSyncServiceDispatcher_Factory(contextProvider);
  }
}
