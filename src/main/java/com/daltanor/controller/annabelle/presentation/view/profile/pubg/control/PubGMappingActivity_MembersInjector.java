/*
 * Sets the presenter field of a PubGMappingActivity to a dagger Lazy wrapping the presenter
 * provider, so the presenter is built on first get rather than during injection. injectMembers
 * must run before the activity reads that field.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PubGMappingActivity_MembersInjector implements MembersInjector<PubGMappingActivity> {
  private final Provider<PubGMappingActivityPresenter> presenterProvider;

  public PubGMappingActivity_MembersInjector(
      Provider<PubGMappingActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PubGMappingActivity> create(
      Provider<PubGMappingActivityPresenter> presenterProvider) {
    return new PubGMappingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PubGMappingActivity instance) {
    // DoubleCheck.lazy caches the first presenter, so later get calls on the same activity return
    // it again, while another injectMembers call builds a new wrapper.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(PubGMappingActivity instance,
      Lazy<PubGMappingActivityPresenter> presenter) {
    instance.presenter = presenter;
  }
}
