/*
 * Sets the presenter and navigator fields of a PubGActivity to dagger Lazy wrappers around their
 * providers, so neither object is built until the activity first calls get on its wrapper.
 * injectMembers has to run on an instance before those fields are read, otherwise they remain
 * unset.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg;

import com.daltanor.controller.annabelle.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PubGActivity_MembersInjector implements MembersInjector<PubGActivity> {
  private final Provider<PubGActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PubGActivity_MembersInjector(Provider<PubGActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PubGActivity> create(
      Provider<PubGActivityPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new PubGActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PubGActivity instance) {
    // DoubleCheck.lazy keeps the first value it produces, so repeated get calls on one activity
    // return the same presenter. Each injectMembers call makes new wrappers, though.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(PubGActivity instance,
      Lazy<PubGActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(PubGActivity instance, Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }
}
