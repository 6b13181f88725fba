/*
 * Builds a RemapButtonFragmentPresenter straight through its constructor from a
 * GameProfileInteractor and a CoroutineContextProvider. create only wraps the two Providers and
 * resolves nothing. get() resolves both and hands them to newInstance, so every call returns a new
 * presenter with newly obtained dependencies.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap;

import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemapButtonFragmentPresenter_Factory implements Factory<RemapButtonFragmentPresenter> {
  private final Provider<GameProfileInteractor> gameProfileInteractorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public RemapButtonFragmentPresenter_Factory(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.gameProfileInteractorProvider = gameProfileInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemapButtonFragmentPresenter get() {
    // Arguments are evaluated left to right, so the interactor is resolved before the context
    // provider; if that first get() throws, the second is never called.
    return newInstance(gameProfileInteractorProvider.get(), contextProvider.get());
  }

  public static RemapButtonFragmentPresenter_Factory create(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new RemapButtonFragmentPresenter_Factory(gameProfileInteractorProvider, contextProvider);
  }

  public static RemapButtonFragmentPresenter newInstance(
      GameProfileInteractor gameProfileInteractor, CoroutineContextProvider contextProvider) {
    // No null check is made here: whatever the Providers returned goes straight into the
    // constructor.
    return new RemapButtonFragmentPresenter(gameProfileInteractor, contextProvider);
  }
}
