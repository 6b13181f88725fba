/*
 * Persists DbSupportGameEntity objects through ObjectBox. Its field set matches DbGameAppEntity,
 * and put writes all six fields plus the id in one native collect call, taking property ids from
 * DbSupportGameEntity_.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbSupportGameEntityCursor extends Cursor<DbSupportGameEntity> {
    private static final DbSupportGameEntity_.DbSupportGameEntityIdGetter ID_GETTER = DbSupportGameEntity_.__ID_GETTER;
    /**
     * These ids are copied from the Property objects at class load, so isPubG here resolves to
     * stored id 8, not 7 as in DbGameAppEntityCursor.
     */
    private static final int __ID_deviceId = DbSupportGameEntity_.deviceId.id;
    private static final int __ID_isBlockedController = DbSupportGameEntity_.isBlockedController.id;
    private static final int __ID_isControllerSupport = DbSupportGameEntity_.isControllerSupport.id;
    private static final int __ID_isPubG = DbSupportGameEntity_.isPubG.id;
    private static final int __ID_name = DbSupportGameEntity_.name.id;
    private static final int __ID_packageName = DbSupportGameEntity_.packageName.id;

    static final class Factory implements CursorFactory<DbSupportGameEntity> {
        Factory() {
        }

        public Cursor<DbSupportGameEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSupportGameEntityCursor(tx, cursor, boxStore);
        }
    }

    public DbSupportGameEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSupportGameEntity_.__INSTANCE, boxStore);
    }

    public final long getId(DbSupportGameEntity dbSupportGameEntity) {
        return ID_GETTER.getId(dbSupportGameEntity);
    }

    public final long put(DbSupportGameEntity dbSupportGameEntity) {
        String packageName = dbSupportGameEntity.getPackageName();
        // A null string gets property id 0, so its slot is ignored and nothing is stored for it.
        int packageNameId = packageName != null ? __ID_packageName : 0;
        String name = dbSupportGameEntity.getName();
        int nameId = name != null ? __ID_name : 0;
        String deviceId = dbSupportGameEntity.getDeviceId();
        // Flag 3 makes this a single call that is both first and complete. It carries three
        // strings plus an empty fourth, the booleans as 1 or 0 in the three long slots, and zero
        // ids for the int, float and double slots.
        long collect313311 = collect313311(this.cursor, dbSupportGameEntity.getId(), 3, packageNameId, packageName, nameId, name, deviceId != null ? __ID_deviceId : 0, deviceId, 0, null, __ID_isBlockedController, dbSupportGameEntity.isBlockedController() ? 1 : 0, __ID_isControllerSupport, dbSupportGameEntity.isControllerSupport() ? 1 : 0, __ID_isPubG, dbSupportGameEntity.isPubG() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The id returned by the store replaces the entity's id, so a fresh object now holds its
        // assigned key.
        dbSupportGameEntity.setId(collect313311);
        return collect313311;
    }
}
