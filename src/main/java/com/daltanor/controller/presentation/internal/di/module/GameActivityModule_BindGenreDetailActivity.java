/*
 * Makes GenreDetailActivity injectable through dagger.android. The abstract method binds the
 * subcomponent Factory into a map keyed by GenreDetailActivity.class. Injecting that activity
 * finds the factory by its class, creates a subcomponent that uses GenreDetailModule, and sets the
 * activity's fields.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.class
)
public abstract class GameActivityModule_BindGenreDetailActivity {
  /**
   * The private constructor means the holder is never created; it serves only through its
   * annotations.
   */
  private GameActivityModule_BindGenreDetailActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(GenreDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          GenreDetailModule.class
      }
  )
  @ActivityScope
  public interface GenreDetailActivitySubcomponent extends AndroidInjector<GenreDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenreDetailActivity> {
    }
  }
}
