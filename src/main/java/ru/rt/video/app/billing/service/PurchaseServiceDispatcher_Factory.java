/*
 * Dagger factory that builds a new PurchaseServiceDispatcher on each get() call. It reads the
 * Context from its provider at that moment, not when the factory is created.
 */
package ru.rt.video.app.billing.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseServiceDispatcher_Factory implements Factory<PurchaseServiceDispatcher> {
  private final Provider<Context> contextProvider;

  private PurchaseServiceDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseServiceDispatcher get() {
    // Nothing is cached, so each call yields a separate dispatcher.
    return new PurchaseServiceDispatcher(contextProvider.get());
  }

  public static PurchaseServiceDispatcher_Factory create(Provider<Context> contextProvider) {
    return new PurchaseServiceDispatcher_Factory(contextProvider);
  }
}
