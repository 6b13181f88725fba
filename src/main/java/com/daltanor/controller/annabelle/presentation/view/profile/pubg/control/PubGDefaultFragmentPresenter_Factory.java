/*
 * Creates PubGDefaultFragmentPresenter objects from seven providers: the game profile and profile
 * interactors, a LocationRepository, BtAclRepository, BtRepository, a BleDeviceProvider and a
 * CoroutineContextProvider. Unlike the presenter factories beside it, it takes no DeviceInteractor
 * or ConfigInteractor. get resolves each provider once and passes the values to newInstance, which
 * calls the presenter constructor, so every get returns a new presenter. create and newInstance
 * are static entry points for callers that hold providers or plain values respectively.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubGDefaultFragmentPresenter_Factory implements Factory<PubGDefaultFragmentPresenter> {
  /**
   * Kept as providers so each dependency is resolved at get time rather than when the factory is
   * constructed.
   */
  private final Provider<GameProfileInteractor> gameProfileInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PubGDefaultFragmentPresenter_Factory(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.gameProfileInteractorProvider = gameProfileInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PubGDefaultFragmentPresenter get() {
    // Each provider is queried once per presenter, in argument order from
    // gameProfileInteractorProvider to contextProvider. Whether two presenters share a dependency
    // is decided by the providers, not by this factory.
    return newInstance(gameProfileInteractorProvider.get(), profileInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static PubGDefaultFragmentPresenter_Factory create(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new PubGDefaultFragmentPresenter_Factory(gameProfileInteractorProvider, profileInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static PubGDefaultFragmentPresenter newInstance(
      GameProfileInteractor gameProfileInteractor, ProfileInteractor profileInteractor,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider context) {
    // Arguments go through unchanged and unchecked, so a null dependency reaches the
    // PubGDefaultFragmentPresenter constructor as is.
    return new PubGDefaultFragmentPresenter(gameProfileInteractor, profileInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, context);
  }
}
