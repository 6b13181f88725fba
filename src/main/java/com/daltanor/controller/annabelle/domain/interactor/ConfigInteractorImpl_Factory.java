/*
 * Builds ConfigInteractorImpl objects for Dagger: each get() call pulls one SharedPrefRepository
 * from the stored Provider and hands it to the constructor through newInstance.
 */
package com.daltanor.controller.annabelle.domain.interactor;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigInteractorImpl_Factory implements Factory<ConfigInteractorImpl> {
  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  public ConfigInteractorImpl_Factory(Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public ConfigInteractorImpl get() {
    // The provider is asked again on every call, so whether callers share one repository depends
    // on the provider's scope, not on this factory.
    return newInstance(sharedPrefRepositoryProvider.get());
  }

  public static ConfigInteractorImpl_Factory create(
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    return new ConfigInteractorImpl_Factory(sharedPrefRepositoryProvider);
  }

  public static ConfigInteractorImpl newInstance(SharedPrefRepository sharedPrefRepository) {
    return new ConfigInteractorImpl(sharedPrefRepository);
  }
}
