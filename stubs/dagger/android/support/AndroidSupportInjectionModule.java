/*
 * AndroidX replacement for dagger-android-support 2.22.1's AndroidSupportInjectionModule (the
 * served artifact only knows android.support fragments; see HasSupportFragmentInjector). It is
 * only named in the app component's module list and brings in AndroidInjectionModule; the
 * checked-in DaggerAppComponent does not call it.
 */
package dagger.android.support;

import dagger.Module;
import dagger.android.AndroidInjectionModule;

@Module(includes = AndroidInjectionModule.class)
public abstract class AndroidSupportInjectionModule {
  private AndroidSupportInjectionModule() {}
}
