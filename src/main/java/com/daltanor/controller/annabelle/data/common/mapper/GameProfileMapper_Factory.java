/*
 * Yields GameProfileMapper objects for Dagger: get() resolves a Context from the kept provider and
 * calls newInstance, so every request creates a separate mapper bound to that Context.
 */
package com.daltanor.controller.annabelle.data.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameProfileMapper_Factory implements Factory<GameProfileMapper> {
  private final Provider<Context> contextProvider;

  public GameProfileMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GameProfileMapper get() {
    return newInstance(contextProvider.get());
  }

  public static GameProfileMapper_Factory create(Provider<Context> contextProvider) {
    return new GameProfileMapper_Factory(contextProvider);
  }

  /**
   * Same construction as get(), but takes an explicit Context.
   */
  public static GameProfileMapper newInstance(Context context) {
    return new GameProfileMapper(context);
  }
}
