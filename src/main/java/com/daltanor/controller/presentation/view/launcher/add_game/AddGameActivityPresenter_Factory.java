/*
 * Builds an AddGameActivityPresenter from an AppInteractor and a CoroutineContextProvider. get()
 * pulls fresh values from both providers and hands them to newInstance, which calls the presenter
 * constructor directly. Callers can use the provider-based form through create, or pass plain
 * instances to newInstance.
 */
package com.daltanor.controller.presentation.view.launcher.add_game;

import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.domain.interactor.AppInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGameActivityPresenter_Factory implements Factory<AddGameActivityPresenter> {
  private final Provider<AppInteractor> appInteractorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AddGameActivityPresenter_Factory(Provider<AppInteractor> appInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.appInteractorProvider = appInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddGameActivityPresenter get() {
    // Dependencies are fetched when get() runs, not at construction, so this factory can exist
    // before they do.
    return newInstance(appInteractorProvider.get(), contextProvider.get());
  }

  public static AddGameActivityPresenter_Factory create(
      Provider<AppInteractor> appInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AddGameActivityPresenter_Factory(appInteractorProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static AddGameActivityPresenter newInstance(AppInteractor appInteractor,
      CoroutineContextProvider contextProvider) {
    return new AddGameActivityPresenter(appInteractor, contextProvider);
  }
}
