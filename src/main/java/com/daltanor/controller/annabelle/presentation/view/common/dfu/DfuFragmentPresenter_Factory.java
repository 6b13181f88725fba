/*
 * Creates a new DfuFragmentPresenter on every get from a DeviceInteractor, a DfuUpdaterRepository
 * and a CoroutineContextProvider, each pulled from its Provider at that moment. The constructor
 * and create only store the providers, so dependency lookup is deferred until a presenter is
 * actually requested.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepository;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the activity presenter factories, this one involves no Bluetooth or location
 * dependencies.
 */
public final class DfuFragmentPresenter_Factory implements Factory<DfuFragmentPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DfuUpdaterRepository> dfuUpdaterRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public DfuFragmentPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DfuUpdaterRepository> dfuUpdaterRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.dfuUpdaterRepositoryProvider = dfuUpdaterRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DfuFragmentPresenter get() {
    // Providers are resolved in constructor-parameter order, and nothing is cached, so each call
    // returns a distinct presenter.
    return newInstance(deviceInteractorProvider.get(), dfuUpdaterRepositoryProvider.get(), contextProvider.get());
  }

  public static DfuFragmentPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DfuUpdaterRepository> dfuUpdaterRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new DfuFragmentPresenter_Factory(deviceInteractorProvider, dfuUpdaterRepositoryProvider, contextProvider);
  }

  /**
   * newInstance builds the presenter straight from already-resolved dependencies, with no Provider
   * lookup.
   */
  public static DfuFragmentPresenter newInstance(DeviceInteractor deviceInteractor,
      DfuUpdaterRepository dfuUpdaterRepository, CoroutineContextProvider contextProvider) {
    return new DfuFragmentPresenter(deviceInteractor, dfuUpdaterRepository, contextProvider);
  }
}
