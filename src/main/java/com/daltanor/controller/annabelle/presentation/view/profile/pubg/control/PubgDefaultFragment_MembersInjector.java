/*
 * Assigns a lazily created presenter to PubgDefaultFragment. injectMembers wraps presenterProvider
 * in a caching Lazy and passes it to injectPresenter, which writes the fragment's presenter field
 * directly.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PubgDefaultFragment_MembersInjector implements MembersInjector<PubgDefaultFragment> {
  private final Provider<PubGDefaultFragmentPresenter> presenterProvider;

  public PubgDefaultFragment_MembersInjector(
      Provider<PubGDefaultFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PubgDefaultFragment> create(
      Provider<PubGDefaultFragmentPresenter> presenterProvider) {
    return new PubgDefaultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PubgDefaultFragment instance) {
    // A new Lazy is made for each injected fragment, so each fragment builds its presenter on
    // first use and reuses it afterwards.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(PubgDefaultFragment instance,
      Lazy<PubGDefaultFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }
}
