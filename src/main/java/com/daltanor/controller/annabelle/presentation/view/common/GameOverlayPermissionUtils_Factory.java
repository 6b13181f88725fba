/*
 * Hands out new GameOverlayPermissionUtils objects, which need no dependencies, through one shared
 * stateless factory instance.
 */
package com.daltanor.controller.annabelle.presentation.view.common;

import dagger.internal.Factory;

public final class GameOverlayPermissionUtils_Factory implements Factory<GameOverlayPermissionUtils> {
  private static final GameOverlayPermissionUtils_Factory INSTANCE = new GameOverlayPermissionUtils_Factory();

  @Override
  public GameOverlayPermissionUtils get() {
    return newInstance();
  }

  public static GameOverlayPermissionUtils_Factory create() {
    return INSTANCE;
  }

  public static GameOverlayPermissionUtils newInstance() {
    // Builds a fresh object per call, so the shared INSTANCE does not make the product a
    // singleton.
    return new GameOverlayPermissionUtils();
  }
}
