/*
 * Builds OfflineAssetSizeCalculator objects for Dagger from three providers: an OkHttpClient, an
 * HlsPlaylistParser and an Android Context. create() only stores the providers. get() pulls one
 * value from each provider, in constructor order, and builds a new calculator on every call.
 */
package com.tordaria.zabava.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OfflineAssetSizeCalculator_Factory
    implements Factory<OfflineAssetSizeCalculator> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HlsPlaylistParser> hlsPlaylistParserProvider;

  private final Provider<Context> contextProvider;

  private OfflineAssetSizeCalculator_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HlsPlaylistParser> hlsPlaylistParserProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.hlsPlaylistParserProvider = hlsPlaylistParserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final OfflineAssetSizeCalculator get() {
    // The dependencies are fetched here rather than in create(), so the factory holds no instances
    // itself. Whether calculators share a client, parser or context depends on how those providers
    // are bound.
    return new OfflineAssetSizeCalculator(
        okHttpClientProvider.get(), hlsPlaylistParserProvider.get(), contextProvider.get());
  }

  public static OfflineAssetSizeCalculator_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HlsPlaylistParser> hlsPlaylistParserProvider,
      Provider<Context> contextProvider) {
    return new OfflineAssetSizeCalculator_Factory(
        okHttpClientProvider, hlsPlaylistParserProvider, contextProvider);
  }
}
