package com.daltanor.controller;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltanor.gamepad.en";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodInternational";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.0.33";
  public static final String API_BASE_URL_DEFAULT_PROFILE = "https://default-profile.example";
  public static final String API_BASE_URL_GMS = "https://gms.example";
  public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
  public static final String FLAVOR_client = "international";
  public static final String FLAVOR_server = "prod";
  public static final String GOOGLE_APP_ID = "YOUR_GOOGLE_APP_ID";
  public static final boolean IS_FOR_CHINA = false;
  public static final Boolean STAGING = false;
  public static final String TWITCH_APP_ID = "YOUR_TWITCH_APP_ID";
}
