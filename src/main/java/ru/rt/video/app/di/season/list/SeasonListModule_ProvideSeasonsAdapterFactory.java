/*
 * Supplies a SeasonsAdapter built by the SeasonListModule singleton from a SeasonAdapterDelegate.
 * get resolves the delegate and forwards it to the static provideSeasonsAdapter.
 */
package ru.rt.video.app.di.season.list;

import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonAdapterDelegate;
import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeasonListModule_ProvideSeasonsAdapterFactory implements Factory<SeasonsAdapter> {
  private final Provider<SeasonAdapterDelegate> delegateProvider;

  public SeasonListModule_ProvideSeasonsAdapterFactory(
      Provider<SeasonAdapterDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static SeasonListModule_ProvideSeasonsAdapterFactory create(
      Provider<SeasonAdapterDelegate> delegateProvider) {
    return new SeasonListModule_ProvideSeasonsAdapterFactory(delegateProvider);
  }

  /**
   * Static so that callers already holding a delegate can skip the provider. A null adapter from
   * the module throws NullPointerException with the message below.
   */
  public static SeasonsAdapter provideSeasonsAdapter(SeasonAdapterDelegate delegate) {
    return Preconditions.checkNotNull(
        SeasonListModule.INSTANCE.provideSeasonsAdapter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SeasonsAdapter get() {
    return provideSeasonsAdapter(delegateProvider.get());
  }
}
