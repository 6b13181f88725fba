/*
 * Assigns lazily resolved GenreDetailPresenter and Navigator handles to the presenter and
 * navigator fields of a GenreDetailActivity. injectMembers wraps each stored provider in a new
 * DoubleCheck lazy and passes it to the matching static setter. That lazy calls its provider at
 * most once and then returns the cached value. Because neither provider is called here, the
 * activity decides when each dependency is first created.
 */
package com.daltanor.controller.presentation.view.discovery.genre;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenreDetailActivity_MembersInjector implements MembersInjector<GenreDetailActivity> {
  private final Provider<GenreDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public GenreDetailActivity_MembersInjector(Provider<GenreDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GenreDetailActivity> create(
      Provider<GenreDetailPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new GenreDetailActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GenreDetailActivity instance) {
    // Presenter is set before navigator; the two setters touch different fields, so this order
    // does not change the result.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(GenreDetailActivity instance,
      Lazy<GenreDetailPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(GenreDetailActivity instance,
      Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }
}
