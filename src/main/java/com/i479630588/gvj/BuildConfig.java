package com.i479630588.gvj;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.i479630588.gvj";
  public static final String BUILD_TYPE = "release";
  public static final String HOST_URL = "https://m.app.example";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.1.2";
}
