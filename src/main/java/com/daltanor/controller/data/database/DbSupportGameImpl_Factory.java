/*
 * Supplies DbSupportGameImpl instances to Dagger; its only dependency is a BoxStore, fetched from
 * the stored provider on every get().
 */
package com.daltanor.controller.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbSupportGameImpl_Factory implements Factory<DbSupportGameImpl> {
    private final Provider<BoxStore> boxStoreProvider;

    public DbSupportGameImpl_Factory(Provider<BoxStore> provider) {
        this.boxStoreProvider = provider;
    }

    public DbSupportGameImpl get() {
        return newInstance(this.boxStoreProvider.get());
    }

    public static DbSupportGameImpl_Factory create(Provider<BoxStore> provider) {
        return new DbSupportGameImpl_Factory(provider);
    }

    public static DbSupportGameImpl newInstance(BoxStore boxStore) {
        return new DbSupportGameImpl(boxStore);
    }
}
