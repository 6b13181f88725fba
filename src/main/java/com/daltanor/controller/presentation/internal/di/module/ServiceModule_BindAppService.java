/*
 * Registers how AppService gets injected. The declared ServiceScope subcomponent's factory is put
 * into the multibound injector-factory map under the AppService class key, so a lookup by that
 * class builds the subcomponent that fills the service.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ServiceScope;
import com.daltanor.controller.presentation.internal.AppService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    ServiceModule_BindAppService.AppServiceSubcomponent.class)
public abstract class ServiceModule_BindAppService {
  /**
   * This private constructor keeps the class from being instantiated, because it only carries
   * declarations.
   */
  private ServiceModule_BindAppService() {}

  @Binds
  @IntoMap
  @ClassKey(AppService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppServiceSubcomponent.Factory builder);

  @ServiceScope
  @Subcomponent
  public interface AppServiceSubcomponent extends AndroidInjector<AppService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AppService> {}
  }
}
