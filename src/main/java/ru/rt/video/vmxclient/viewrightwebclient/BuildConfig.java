package ru.rt.video.vmxclient.viewrightwebclient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.rt.video.vmxclient.viewrightwebclient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10100;
  public static final String VERSION_NAME = "1.1.0";
  public static final String BUILD_TIME = "2019-06-20_17:45";
  public static final String SHA = "02d4971";
}
