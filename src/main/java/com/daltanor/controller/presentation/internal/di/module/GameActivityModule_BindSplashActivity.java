/*
 * Makes SplashActivity injectable through dagger.android. The abstract binding enters the
 * subcomponent Factory into a map under SplashActivity.class. Injection of a SplashActivity looks up
 * that key, creates a subcomponent built from SplashActivityModule, and injects the activity.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.splash.SplashActivity;
import com.daltanor.controller.presentation.view.splash.SplashActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class GameActivityModule_BindSplashActivity {
  /**
   * Private so no instance is made; the class exists for its annotations.
   */
  private GameActivityModule_BindSplashActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          SplashActivityModule.class
      }
  )
  @ActivityScope
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
