/*
 * Supplies GameOverlayUtilsRepositoryImpl instances to Dagger: get() asks the held provider for an
 * Android Context every time and forwards it to newInstance, so each request produces a distinct
 * repository object.
 */
package com.daltanor.controller.annabelle.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverlayUtilsRepositoryImpl_Factory implements Factory<GameOverlayUtilsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public GameOverlayUtilsRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GameOverlayUtilsRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GameOverlayUtilsRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new GameOverlayUtilsRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Constructs the repository straight from a Context, skipping the provider.
   */
  public static GameOverlayUtilsRepositoryImpl newInstance(Context context) {
    return new GameOverlayUtilsRepositoryImpl(context);
  }
}
