/*
 * AndroidX replacement for dagger-android-support 2.22.1's HasSupportFragmentInjector. The served
 * artifact is built against android.support.v4.app.Fragment (it needs Jetifier, which only the
 * Android Gradle plugin runs), so its types cannot take the app's androidx fragments. An
 * application, activity or fragment that implements this hands out the injector of its fragments.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
  AndroidInjector<Fragment> supportFragmentInjector();
}
