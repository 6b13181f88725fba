/*
 * Fills the presenter field of an AddGameActivity with a lazy handle instead of a built presenter.
 * The activity must be passed to injectMembers before it reads that field. The presenter itself is
 * created only when the Lazy is first read.
 */
package com.daltanor.controller.presentation.view.launcher.add_game;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddGameActivity_MembersInjector implements MembersInjector<AddGameActivity> {
  private final Provider<AddGameActivityPresenter> presenterProvider;

  public AddGameActivity_MembersInjector(Provider<AddGameActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddGameActivity> create(
      Provider<AddGameActivityPresenter> presenterProvider) {
    return new AddGameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddGameActivity instance) {
    // DoubleCheck.lazy memoizes, so the provider runs at most once per injection and later reads
    // of the same Lazy return that instance.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(AddGameActivity instance,
      Lazy<AddGameActivityPresenter> presenter) {
    instance.presenter = presenter;
  }
}
