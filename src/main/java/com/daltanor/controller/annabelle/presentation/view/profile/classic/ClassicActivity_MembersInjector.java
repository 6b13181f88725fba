/*
 * Injects ClassicActivity's presenter field as a Lazy made by DoubleCheck.lazy, so the presenter
 * is created on the first get() and reused for that activity afterward.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClassicActivity_MembersInjector implements MembersInjector<ClassicActivity> {
  private final Provider<ClassicActivityPresenter> presenterProvider;

  public ClassicActivity_MembersInjector(
      Provider<ClassicActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassicActivity> create(
      Provider<ClassicActivityPresenter> presenterProvider) {
    return new ClassicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassicActivity instance) {
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(ClassicActivity instance,
      Lazy<ClassicActivityPresenter> presenter) {
    // Assigns the Lazy straight to the field, so the field cannot be private and must be reachable
    // from this package. The activity must call get() on it to obtain the presenter.
    instance.presenter = presenter;
  }
}
