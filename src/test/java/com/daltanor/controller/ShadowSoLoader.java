/*
 * Robolectric shadow of Fresco's native-library loader, named in robolectric.properties so that it
 * is on for every test and for the start command. Under Robolectric the app has no native library
 * folder, so the real SoLoader.init, which Fresco.initialize calls from AndroidApplication, throws;
 * this puts the loader in its test mode instead, in which it loads no library.
 */
package com.daltanor.controller;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {

  @Implementation
  protected static void init(Context context, int flags) {
    SoLoader.setInTestMode();
  }
}
