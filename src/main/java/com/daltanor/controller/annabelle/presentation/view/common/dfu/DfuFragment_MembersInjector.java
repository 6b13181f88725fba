/*
 * Injects the presenter field of a DfuFragment as a Lazy, so the presenter is built on first use
 * rather than during injection.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DfuFragment_MembersInjector implements MembersInjector<DfuFragment> {
  private final Provider<DfuFragmentPresenter> presenterProvider;

  public DfuFragment_MembersInjector(Provider<DfuFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DfuFragment> create(
      Provider<DfuFragmentPresenter> presenterProvider) {
    return new DfuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DfuFragment instance) {
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(DfuFragment instance,
      Lazy<DfuFragmentPresenter> presenter) {
    // This is a direct field write, so presenter must be reachable from this package, and any
    // earlier value is overwritten if injection runs twice.
    instance.presenter = presenter;
  }
}
