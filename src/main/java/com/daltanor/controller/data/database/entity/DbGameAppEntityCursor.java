/*
 * Writes DbGameAppEntity objects into ObjectBox: DbGameAppEntity_ hands out this cursor's factory,
 * and put packs every field into one native collect call, using property ids taken from
 * DbGameAppEntity_.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbGameAppEntityCursor extends Cursor<DbGameAppEntity> {
    private static final DbGameAppEntity_.DbGameAppEntityIdGetter ID_GETTER = DbGameAppEntity_.__ID_GETTER;
    /**
     * Cached once at class load; reading them forces DbGameAppEntity_ to initialize first, so
     * these ids always match its Property objects.
     */
    private static final int __ID_deviceId = DbGameAppEntity_.deviceId.id;
    private static final int __ID_isBlockedController = DbGameAppEntity_.isBlockedController.id;
    private static final int __ID_isControllerSupport = DbGameAppEntity_.isControllerSupport.id;
    private static final int __ID_isPubG = DbGameAppEntity_.isPubG.id;
    private static final int __ID_name = DbGameAppEntity_.name.id;
    private static final int __ID_packageName = DbGameAppEntity_.packageName.id;

    static final class Factory implements CursorFactory<DbGameAppEntity> {
        Factory() {
        }

        public Cursor<DbGameAppEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGameAppEntityCursor(tx, cursor, boxStore);
        }
    }

    public DbGameAppEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGameAppEntity_.__INSTANCE, boxStore);
    }

    public final long getId(DbGameAppEntity dbGameAppEntity) {
        return ID_GETTER.getId(dbGameAppEntity);
    }

    public final long put(DbGameAppEntity dbGameAppEntity) {
        String packageName = dbGameAppEntity.getPackageName();
        // A null string is sent with property id 0, which leaves that slot unused, so the field is
        // absent rather than stored.
        int packageNameId = packageName != null ? __ID_packageName : 0;
        String name = dbGameAppEntity.getName();
        int nameId = name != null ? __ID_name : 0;
        String deviceId = dbGameAppEntity.getDeviceId();
        // One call does the whole put, and flag 3 marks it as both first and complete. Slot layout
        // is three strings plus an empty fourth, the three booleans as 1 or 0 in long slots, then
        // zero ids for the unused int, float and double slots.
        long collect313311 = collect313311(this.cursor, dbGameAppEntity.getId(), 3, packageNameId, packageName, nameId, name, deviceId != null ? __ID_deviceId : 0, deviceId, 0, null, __ID_isBlockedController, dbGameAppEntity.isBlockedController() ? 1 : 0, __ID_isControllerSupport, dbGameAppEntity.isControllerSupport() ? 1 : 0, __ID_isPubG, dbGameAppEntity.isPubG() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The returned id is written back, so an entity passed in with id 0 now carries the id it
        // was stored under.
        dbGameAppEntity.setId(collect313311);
        return collect313311;
    }
}
