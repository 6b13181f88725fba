package com.daltanor.controller.annabelle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daltanor.controller.annabelle";
  @Deprecated
  public static final String APPLICATION_ID = "com.daltanor.controller.annabelle";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodInternational";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String API_BASE_URL_DEFAULT_PROFILE = "https://default-profile.example";
  public static final String API_BASE_URL_PROFILE = "https://profile.example";
  public static final String FLAVOR_client = "international";
  public static final String FLAVOR_server = "prod";
  public static final String OVERLAY_32BIT_PLUGIN_FILE = "http://plugin.example";
}
