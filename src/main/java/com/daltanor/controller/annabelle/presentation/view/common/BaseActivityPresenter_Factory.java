/*
 * Creates a new BaseActivityPresenter on every get. It pulls a location repository, a BT ACL
 * repository, a BT repository, a BLE device provider and a coroutine context provider from their
 * Providers and passes them to the constructor in that order. The constructor and create only
 * store the providers, so nothing is resolved until a presenter is actually requested.
 */
package com.daltanor.controller.annabelle.presentation.view.common;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The View type parameter only shapes the presenter's static type; nothing here checks it at
 * runtime.
 */
public final class BaseActivityPresenter_Factory<View extends BaseBtPermView> implements Factory<BaseActivityPresenter<View>> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public BaseActivityPresenter_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider, Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseActivityPresenter<View> get() {
    // Providers are resolved in the same order as the constructor parameters, and a separate
    // presenter object is built per call.
    return newInstance(locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static <View extends BaseBtPermView> BaseActivityPresenter_Factory<View> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new BaseActivityPresenter_Factory<View>(locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  /**
   * newInstance lets code that already holds the five dependencies build a presenter directly,
   * with no Provider lookup.
   */
  public static <View extends BaseBtPermView> BaseActivityPresenter<View> newInstance(
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider contextProvider) {
    return new BaseActivityPresenter<View>(locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
