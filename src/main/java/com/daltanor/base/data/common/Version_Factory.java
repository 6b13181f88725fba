/*
 * Builds a Version from a String taken from the injected provider. The string is fetched again on
 * each get(), so a provider that returns different values yields differently built Version
 * objects. newInstance() takes the string directly.
 */
package com.daltanor.base.data.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Version_Factory implements Factory<Version> {
  private final Provider<String> versionProvider;

  public Version_Factory(Provider<String> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public Version get() {
    return new Version(versionProvider.get());
  }

  public static Version_Factory create(Provider<String> versionProvider) {
    return new Version_Factory(versionProvider);
  }

  public static Version newInstance(String version) {
    return new Version(version);
  }
}
