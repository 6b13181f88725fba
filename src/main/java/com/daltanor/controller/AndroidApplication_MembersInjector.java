/*
 * Dagger members injector for AndroidApplication that holds five providers and, in injectMembers,
 * pulls one value from each and writes it straight into the matching field of the application. The
 * three DispatchingAndroidInjector values are the per-type injectors for activities, fragments and
 * services, and the other two are the network repository and the state manager. Each static inject
 * method sets exactly one field, so it can also be called on its own.
 */
package com.daltanor.controller;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.daltanor.base.data.cloud.network.NetworkRepository;
import com.daltanor.base.data.cloud.network.NetworkStateManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until injectMembers runs,
   * because the constructor only assigns fields.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public AndroidApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  public static MembersInjector<AndroidApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new AndroidApplication_MembersInjector(activityInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, networkRepositoryProvider, networkStateManagerProvider);
  }

  @Override
  public void injectMembers(AndroidApplication instance) {
    // Each provider is read eagerly with get() rather than through a Lazy, so every dependency is
    // created or looked up at injection time. The fields are set in this fixed order, and an
    // exception from any get() leaves the later fields unset.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
  }

  public static void injectActivityInjector(AndroidApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // The field is assigned directly from another class, so it must not be private for this
    // assignment to compile, and the same holds for the other four fields.
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(AndroidApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectServiceInjector(AndroidApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectNetworkRepository(AndroidApplication instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectNetworkStateManager(AndroidApplication instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }
}
