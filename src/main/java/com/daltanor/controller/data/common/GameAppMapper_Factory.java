/*
 * Creates GameAppMapper instances from a Context, an AppMapper and an AppManager. The three
 * providers are captured when the factory is built and read only inside get(), which resolves them
 * in that order and hands the results to newInstance. Nothing is cached, so each get() yields a
 * new mapper.
 */
package com.daltanor.controller.data.common;

import android.content.Context;

import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAppMapper_Factory implements Factory<GameAppMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppMapper> appMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  public GameAppMapper_Factory(Provider<Context> contextProvider,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider) {
    this.contextProvider = contextProvider;
    this.appMapperProvider = appMapperProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GameAppMapper get() {
    // Resolution follows the constructor's parameter order: the context first, then the app
    // mapper, then the app manager.
    return newInstance(contextProvider.get(), appMapperProvider.get(), appManagerProvider.get());
  }

  public static GameAppMapper_Factory create(Provider<Context> contextProvider,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider) {
    return new GameAppMapper_Factory(contextProvider, appMapperProvider, appManagerProvider);
  }

  public static GameAppMapper newInstance(Context context, AppMapper appMapper,
      AppManager appManager) {
    return new GameAppMapper(context, appMapper, appManager);
  }
}
