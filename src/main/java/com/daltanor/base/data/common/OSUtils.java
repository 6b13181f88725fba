/*
 * Tells which vendor ROM the phone runs, for the vendor's own overlay-permission screens: MIUI (and
 * its major version) from the system property the ROM sets, Flyme from the build's display name.
 * get() returns one shared instance; Dagger builds its own through the public constructor.
 */
package com.daltanor.base.data.common;

import android.os.Build;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class OSUtils {
  private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
  private static final OSUtils INSTANCE = new OSUtils();

  @Inject
  public OSUtils() {
  }

  public static OSUtils get() {
    return INSTANCE;
  }

  public boolean isMiUI() {
    return !getSystemProperty(KEY_MIUI_VERSION_NAME).isEmpty();
  }

  public boolean isFlyMe() {
    return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
  }

  /**
   * The major version of MIUI ("V8" gives 8), or -1 when the ROM is not MIUI or the name is not
   * a version.
   */
  public int getMiUIVersion() {
    String name = getSystemProperty(KEY_MIUI_VERSION_NAME);
    try {
      return Integer.parseInt(name.replaceAll("\\D", ""));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private static String getSystemProperty(String key) {
    try {
      Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
      Object value = get.invoke(null, key);
      return value == null ? "" : value.toString();
    } catch (Exception e) {
      return "";
    }
  }
}
