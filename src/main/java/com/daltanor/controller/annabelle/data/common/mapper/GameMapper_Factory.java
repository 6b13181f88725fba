/*
 * Hands Dagger a new GameMapper on each get() call, built by newInstance from whatever Context the
 * stored provider returns at that moment.
 */
package com.daltanor.controller.annabelle.data.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameMapper_Factory implements Factory<GameMapper> {
  private final Provider<Context> contextProvider;

  public GameMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GameMapper get() {
    return newInstance(contextProvider.get());
  }

  public static GameMapper_Factory create(Provider<Context> contextProvider) {
    return new GameMapper_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that hold a Context themselves.
   */
  public static GameMapper newInstance(Context context) {
    return new GameMapper(context);
  }
}
