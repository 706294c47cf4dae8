package com.tordaria.zabava.v4;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
