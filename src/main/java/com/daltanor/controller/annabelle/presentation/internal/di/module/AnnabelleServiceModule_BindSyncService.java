/*
 * Registers an injector for SyncService. The factory of SyncServiceSubcomponent is bound into a
 * map keyed by the SyncService class, so dagger.android can look it up and inject a service
 * instance within ServiceScope.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ServiceScope;
import com.daltanor.controller.annabelle.presentation.internal.SyncService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent.class
)
public abstract class AnnabelleServiceModule_BindSyncService {
  /**
   * The private constructor keeps this abstract module from being instantiated; it only carries
   * binding declarations.
   */
  private AnnabelleServiceModule_BindSyncService() {}

  @Binds
  @IntoMap
  @ClassKey(SyncService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncServiceSubcomponent.Factory builder);

  @Subcomponent
  @ServiceScope
  public interface SyncServiceSubcomponent extends AndroidInjector<SyncService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncService> {}
  }
}
