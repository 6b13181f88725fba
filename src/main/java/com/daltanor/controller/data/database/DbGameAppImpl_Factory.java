/*
 * Builds DbGameAppImpl objects for Dagger, pulling the BoxStore from the injected provider each
 * time an instance is requested.
 */
package com.daltanor.controller.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbGameAppImpl_Factory implements Factory<DbGameAppImpl> {
    private final Provider<BoxStore> boxStoreProvider;

    public DbGameAppImpl_Factory(Provider<BoxStore> provider) {
        this.boxStoreProvider = provider;
    }

    /**
     * Each call resolves the provider again and returns a new object; this factory holds no
     * instance of its own.
     */
    public DbGameAppImpl get() {
        return newInstance(this.boxStoreProvider.get());
    }

    /**
     * create and the constructor do the same thing: both wrap the provider, which is not resolved
     * until get() runs.
     */
    public static DbGameAppImpl_Factory create(Provider<BoxStore> provider) {
        return new DbGameAppImpl_Factory(provider);
    }

    public static DbGameAppImpl newInstance(BoxStore boxStore) {
        return new DbGameAppImpl(boxStore);
    }
}
