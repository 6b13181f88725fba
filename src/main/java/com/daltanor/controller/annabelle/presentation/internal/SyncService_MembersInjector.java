/*
 * Sets SyncService's network-state manager and profile interactor for Dagger by assigning fields
 * rather than through a constructor. injectMembers resolves both Providers and writes each value
 * through its static helper. The fields are assigned directly, so they must stay visible to this
 * package-level class.
 */
package com.daltanor.controller.annabelle.presentation.internal;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SyncService_MembersInjector(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new SyncService_MembersInjector(networkStateManagerProvider, profileInteractorProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // The network-state manager is assigned before the profile interactor. Both are fetched from
    // their providers again on each injectMembers call.
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
  }

  /**
   * These static helpers let a component assign one field from an already-resolved value without
   * building an injector instance.
   */
  public static void injectNetworkStateManager(SyncService instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectProfileInteractor(SyncService instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }
}
