/*
 * Makes HomeActivity injectable through dagger.android. The abstract binding enters the
 * subcomponent Factory into a map under HomeActivity.class. Injection of a HomeActivity looks up
 * that key, creates a subcomponent built from HomeActivityModule, and injects the activity.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.HomeActivity;
import com.daltanor.controller.presentation.view.HomeActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.class
)
public abstract class GameActivityModule_BindHomeActivity {
  /**
   * Private so no instance is made; the class exists for its annotations.
   */
  private GameActivityModule_BindHomeActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          HomeActivityModule.class
      }
  )
  @ActivityScope
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
  }
}
