/*
 * Supplies AppManager objects, pulling a Context from its provider each time get is called.
 */
package com.daltanor.controller.data.system.apps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Context> contextProvider;

  public AppManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppManager get() {
    return newInstance(contextProvider.get());
  }

  public static AppManager_Factory create(Provider<Context> contextProvider) {
    return new AppManager_Factory(contextProvider);
  }

  public static AppManager newInstance(Context context) {
    return new AppManager(context);
  }
}
