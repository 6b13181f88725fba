/*
 * AndroidX replacement for dagger-android-support 2.22.1's AndroidSupportInjection (the served
 * artifact only knows android.support fragments; see HasSupportFragmentInjector). inject takes the
 * injector from the nearest parent fragment, else the activity, else the application that is a
 * HasSupportFragmentInjector, and injects the fragment with it.
 */
package dagger.android.support;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

public final class AndroidSupportInjection {
  private AndroidSupportInjection() {}

  public static void inject(Fragment fragment) {
    if (fragment == null) throw new NullPointerException("fragment");
    HasSupportFragmentInjector host = findHost(fragment);
    AndroidInjector<Fragment> injector = host.supportFragmentInjector();
    if (injector == null) throw new NullPointerException(host.getClass() + ".supportFragmentInjector() returned null");
    injector.inject(fragment);
  }

  private static HasSupportFragmentInjector findHost(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) return (HasSupportFragmentInjector) parent;
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) return (HasSupportFragmentInjector) activity;
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
  }
}
