/*
 * Makes UserProfileActivity injectable through dagger.android. The abstract method places the
 * subcomponent Factory in a map keyed by UserProfileActivity.class. When the activity asks to be
 * injected, that key yields the factory, which builds a subcomponent from
 * UserProfileActivityModule and sets its fields.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.class
)
public abstract class GameActivityModule_BindUserProfileActivity {
  /**
   * The private constructor keeps the holder from being instantiated; only its annotations are
   * used.
   */
  private GameActivityModule_BindUserProfileActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(UserProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          UserProfileActivityModule.class
      }
  )
  @ActivityScope
  public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserProfileActivity> {
    }
  }
}
