/*
 * Lets AddGameActivity be field-injected through dagger.android. The abstract binding puts the
 * subcomponent's Factory into a map keyed by AddGameActivity.class. The Android injector looks up
 * the activity's class there, builds a subcomponent that uses AddGameActivityModule, and injects
 * the activity.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.class
)
public abstract class GameActivityModule_BindAddGameActivity {
  /**
   * The private constructor stops instances from being made; the class is read only for its
   * annotations.
   */
  private GameActivityModule_BindAddGameActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AddGameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          AddGameActivityModule.class
      }
  )
  @ActivityScope
  public interface AddGameActivitySubcomponent extends AndroidInjector<AddGameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddGameActivity> {
    }
  }
}
