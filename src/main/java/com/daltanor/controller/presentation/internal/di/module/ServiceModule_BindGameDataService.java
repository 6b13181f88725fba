/*
 * Registers how GameDataService gets injected. The declared ServiceScope subcomponent's factory is
 * put into the multibound injector-factory map under the GameDataService class key, so a lookup by
 * that class builds the subcomponent that fills the service's fields.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ServiceScope;
import com.daltanor.controller.presentation.service.GameDataService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    ServiceModule_BindGameDataService.GameDataServiceSubcomponent.class)
public abstract class ServiceModule_BindGameDataService {
  /**
   * This private constructor keeps the class from being instantiated, because it only carries
   * declarations.
   */
  private ServiceModule_BindGameDataService() {}

  @Binds
  @IntoMap
  @ClassKey(GameDataService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameDataServiceSubcomponent.Factory builder);

  @ServiceScope
  @Subcomponent
  public interface GameDataServiceSubcomponent extends AndroidInjector<GameDataService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GameDataService> {}
  }
}
