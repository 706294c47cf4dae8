/*
 * Supplies HlsPlaylistParser instances through one shared factory object, whose get() builds a new
 * parser on every call.
 */
package com.tordaria.zabava.download;

import dagger.internal.Factory;

public final class HlsPlaylistParser_Factory implements Factory<HlsPlaylistParser> {
  private static final HlsPlaylistParser_Factory INSTANCE = new HlsPlaylistParser_Factory();

  public static HlsPlaylistParser_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public final HlsPlaylistParser get() {
    return new HlsPlaylistParser();
  }
}
