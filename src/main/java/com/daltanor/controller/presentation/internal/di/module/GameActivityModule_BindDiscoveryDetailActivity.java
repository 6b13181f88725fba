/*
 * Makes DiscoveryDetailActivity injectable through dagger.android. The binding stores the
 * subcomponent Factory in a map under the key DiscoveryDetailActivity.class. When that activity is
 * injected, the map lookup yields this factory, which builds a subcomponent from
 * DiscoveryDetailModule and fills the activity's fields.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailActivity;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.class
)
public abstract class GameActivityModule_BindDiscoveryDetailActivity {
  /**
   * Private so the holder is never instantiated; only its annotations matter.
   */
  private GameActivityModule_BindDiscoveryDetailActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DiscoveryDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          DiscoveryDetailModule.class
      }
  )
  @ActivityScope
  public interface DiscoveryDetailActivitySubcomponent extends AndroidInjector<DiscoveryDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoveryDetailActivity> {
    }
  }
}
