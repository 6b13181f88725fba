/*
 * Sets PubgCustomFragment's presenter field during injection. injectMembers wraps
 * presenterProvider in a Lazy and passes it to the static injectPresenter, which writes the field
 * directly, so the fragment obtains its presenter on demand rather than at injection time.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PubgCustomFragment_MembersInjector implements MembersInjector<PubgCustomFragment> {
  private final Provider<PubgCustomFragmentPresenter> presenterProvider;

  public PubgCustomFragment_MembersInjector(Provider<PubgCustomFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PubgCustomFragment> create(
      Provider<PubgCustomFragmentPresenter> presenterProvider) {
    return new PubgCustomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PubgCustomFragment instance) {
    // DoubleCheck.lazy calls the provider once, on the first Lazy.get(), and returns that same
    // instance on every later call.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(PubgCustomFragment instance,
      Lazy<PubgCustomFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }
}
