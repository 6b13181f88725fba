/*
 * Supplies GameOverlayPermissionUtils objects that need no dependencies. create() returns the
 * single static factory, and get() delegates to newInstance, which calls the no-argument
 * constructor each time.
 */
package com.daltanor.controller.data.common;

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
    return new GameOverlayPermissionUtils();
  }
}
