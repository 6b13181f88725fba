/*
 * Dagger factory that constructs DbGameImpl from a BoxStore supplied by the provider it was
 * created with.
 */
package com.daltanor.controller.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbGameImpl_Factory implements Factory<DbGameImpl> {
    private final Provider<BoxStore> boxStoreProvider;

    public DbGameImpl_Factory(Provider<BoxStore> provider) {
        this.boxStoreProvider = provider;
    }

    public DbGameImpl get() {
        return newInstance(this.boxStoreProvider.get());
    }

    public static DbGameImpl_Factory create(Provider<BoxStore> provider) {
        return new DbGameImpl_Factory(provider);
    }

    /**
     * Static path for a caller that already holds a BoxStore, so the provider is skipped entirely.
     */
    public static DbGameImpl newInstance(BoxStore boxStore) {
        return new DbGameImpl(boxStore);
    }
}
