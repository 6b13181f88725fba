/*
 * Fills the two Lazy fields of a DiscoveryDetailActivity from a Navigator provider and a
 * DiscoveryDetailPresenter provider. The constructor or create stores both providers once.
 * injectMembers then wraps each one in a fresh DoubleCheck lazy and hands it to the static
 * setters, which only assign the field. No provider is called during injection, so the activity
 * resolves each dependency the first time it calls get on the Lazy.
 */
package com.daltanor.controller.presentation.view.discovery.detail;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveryDetailActivity_MembersInjector implements MembersInjector<DiscoveryDetailActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DiscoveryDetailPresenter> presenterProvider;

  public DiscoveryDetailActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<DiscoveryDetailPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryDetailActivity> create(
      Provider<Navigator> navigatorProvider, Provider<DiscoveryDetailPresenter> presenterProvider) {
    return new DiscoveryDetailActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryDetailActivity instance) {
    // Each call builds a new Lazy, so injecting the same activity twice replaces its fields with
    // handles that cache separately.
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectNavigator(DiscoveryDetailActivity instance,
      Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(DiscoveryDetailActivity instance,
      Lazy<DiscoveryDetailPresenter> presenter) {
    instance.presenter = presenter;
  }
}
