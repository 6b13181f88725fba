/*
 * Sets a RemapButtonFragment's presenter field to a Lazy wrapping the presenter Provider.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RemapButtonFragment_MembersInjector implements MembersInjector<RemapButtonFragment> {
  private final Provider<RemapButtonFragmentPresenter> presenterProvider;

  public RemapButtonFragment_MembersInjector(
      Provider<RemapButtonFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemapButtonFragment> create(
      Provider<RemapButtonFragmentPresenter> presenterProvider) {
    return new RemapButtonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RemapButtonFragment instance) {
    // DoubleCheck.lazy defers building the presenter until the Lazy's first get() and returns that
    // same instance afterwards, so memoizing is per injected fragment.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(RemapButtonFragment instance,
      Lazy<RemapButtonFragmentPresenter> presenter) {
    // Direct field assignment needs presenter to be non-private and visible in this package.
    instance.presenter = presenter;
  }
}
