/*
 * Dagger factory that makes a BindBankCardDispatcher from a Context supplied by the given
 * provider.
 */
package ru.rt.video.app.payment.api.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBankCardDispatcher_Factory  implements Factory<BindBankCardDispatcher>{
  private final Provider<Context> contextProvider;

  private BindBankCardDispatcher_Factory(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  public static BindBankCardDispatcher_Factory create(Provider<Context> contextProvider) {
    return new BindBankCardDispatcher_Factory(contextProvider);
  }

  @Override
  public BindBankCardDispatcher get() {
    // Each call asks the provider for a Context and builds a new dispatcher; no instance is cached
    // here.
    return new BindBankCardDispatcher(contextProvider.get());
  }
}
